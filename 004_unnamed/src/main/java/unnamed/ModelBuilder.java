package unnamed;

/**
 * Model data as stored, before lighting. A model file holds the vertex count and the face count
 * (unsigned shorts), then x, y and z of each vertex (signed shorts), then per face its three
 * vertex indexes and its colour (unsigned shorts) and its texture (signed short, -1 for none).
 */
public class ModelBuilder {

	int vertexCount;

	int[] verticesX;

	int[] verticesY;

	int[] verticesZ;

	int faceCount;

	int[] faceA;

	int[] faceB;

	int[] faceC;

	short[] faceColors;

	short[] faceTextures;

	/**
	 * Reads the model from file 0 of group id, or returns null while the file is not there.
	 */
	static ModelBuilder load(Archive archive, int id, int file) {
		byte[] data = archive.getFile(id, file, 0);
		if (data == null) {
			return null;
		}

		PacketBuffer buffer = new PacketBuffer(data);
		ModelBuilder model = new ModelBuilder();
		model.vertexCount = buffer.readUnsignedShort(471084162);
		model.faceCount = buffer.readUnsignedShort(471084162);
		model.verticesX = new int[model.vertexCount];
		model.verticesY = new int[model.vertexCount];
		model.verticesZ = new int[model.vertexCount];
		for (int i = 0; i < model.vertexCount; i++) {
			model.verticesX[i] = buffer.readShortSigned(0);
			model.verticesY[i] = buffer.readShortSigned(0);
			model.verticesZ[i] = buffer.readShortSigned(0);
		}

		model.faceA = new int[model.faceCount];
		model.faceB = new int[model.faceCount];
		model.faceC = new int[model.faceCount];
		model.faceColors = new short[model.faceCount];
		model.faceTextures = new short[model.faceCount];
		for (int i = 0; i < model.faceCount; i++) {
			model.faceA[i] = buffer.readUnsignedShort(471084162);
			model.faceB[i] = buffer.readUnsignedShort(471084162);
			model.faceC[i] = buffer.readUnsignedShort(471084162);
			model.faceColors[i] = (short) buffer.readUnsignedShort(471084162);
			model.faceTextures[i] = (short) buffer.readShortSigned(0);
		}
		return model;
	}

	void recolor(short from, short to) {
		for (int i = 0; i < this.faceCount; i++) {
			if (this.faceColors[i] == from) {
				this.faceColors[i] = to;
			}
		}
	}

	void retexture(short from, short to) {
		for (int i = 0; i < this.faceCount; i++) {
			if (this.faceTextures[i] == from) {
				this.faceTextures[i] = to;
			}
		}
	}

	/**
	 * Lights each face by how squarely it faces the light (x, y, z): its colour keeps hue and
	 * saturation and gets lightness ambient + contrast * cos(angle) / 256, held to 0..127 (a
	 * textured face keeps only that lightness).
	 */
	AnimatedRenderable light(int ambient, int contrast, int x, int y, int z) {
		AnimatedRenderable model = new AnimatedRenderable();
		model.vertexCount = this.vertexCount;
		model.verticesX = this.verticesX.clone();
		model.verticesY = this.verticesY.clone();
		model.verticesZ = this.verticesZ.clone();
		model.faceCount = this.faceCount;
		model.faceA = this.faceA.clone();
		model.faceB = this.faceB.clone();
		model.faceC = this.faceC.clone();
		model.faceColors = new int[this.faceCount];
		double lightLength = Math.sqrt((double) x * x + (double) y * y + (double) z * z);
		for (int i = 0; i < this.faceCount; i++) {
			int a = this.faceA[i];
			int b = this.faceB[i];
			int c = this.faceC[i];
			long ux = this.verticesX[b] - this.verticesX[a];
			long uy = this.verticesY[b] - this.verticesY[a];
			long uz = this.verticesZ[b] - this.verticesZ[a];
			long vx = this.verticesX[c] - this.verticesX[a];
			long vy = this.verticesY[c] - this.verticesY[a];
			long vz = this.verticesZ[c] - this.verticesZ[a];
			double nx = uy * vz - uz * vy;
			double ny = uz * vx - ux * vz;
			double nz = ux * vy - uy * vx;
			double normalLength = Math.sqrt(nx * nx + ny * ny + nz * nz);
			double cos = normalLength == 0.0D || lightLength == 0.0D ? 0.0D : (nx * x + ny * y + nz * z) / (normalLength * lightLength);
			int lightness = Math.max(0, Math.min(127, ambient + (int) (contrast * cos) / 256));
			model.faceColors[i] = this.faceTextures[i] == -1 ? this.faceColors[i] & 65408 | lightness : lightness;
		}
		return model;
	}
}
