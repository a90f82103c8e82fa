package unnamed;

/**
 * A lit model: vertex positions and triangles, each triangle with the colour it is drawn in.
 */
public class AnimatedRenderable extends Renderable {

	int vertexCount;

	int[] verticesX;

	int[] verticesY;

	int[] verticesZ;

	int faceCount;

	int[] faceA;

	int[] faceB;

	int[] faceC;

	// Lit colour of each face, packed as in HslColor (hue, saturation, lightness).
	int[] faceColors;

	/**
	 * A copy with its own vertex arrays, so it can be moved without changing this model. Faces
	 * and colours are shared when shareFaces is set, copied otherwise.
	 */
	public AnimatedRenderable copy(boolean shareFaces) {
		AnimatedRenderable model = new AnimatedRenderable();
		model.vertexCount = this.vertexCount;
		model.verticesX = this.verticesX.clone();
		model.verticesY = this.verticesY.clone();
		model.verticesZ = this.verticesZ.clone();
		model.faceCount = this.faceCount;
		model.faceA = shareFaces ? this.faceA : this.faceA.clone();
		model.faceB = shareFaces ? this.faceB : this.faceB.clone();
		model.faceC = shareFaces ? this.faceC : this.faceC.clone();
		model.faceColors = shareFaces ? this.faceColors : this.faceColors.clone();
		return model;
	}

	/**
	 * Scales each axis by its factor / 128, so 128 keeps the size.
	 */
	public void scale(int x, int y, int z) {
		for (int i = 0; i < this.vertexCount; i++) {
			this.verticesX[i] = this.verticesX[i] * x / 128;
			this.verticesY[i] = this.verticesY[i] * y / 128;
			this.verticesZ[i] = this.verticesZ[i] * z / 128;
		}
	}

	/**
	 * Turns the model a quarter turn about the vertical axis.
	 */
	public void rotate90() {
		for (int i = 0; i < this.vertexCount; i++) {
			int x = this.verticesX[i];
			this.verticesX[i] = this.verticesZ[i];
			this.verticesZ[i] = -x;
		}
	}

	public void translate(int x, int y, int z) {
		for (int i = 0; i < this.vertexCount; i++) {
			this.verticesX[i] += x;
			this.verticesY[i] += y;
			this.verticesZ[i] += z;
		}
	}

	// The box around the vertices (updateBounds): its centre and half-size on each axis, the
	// picking tests of NameTable read them.
	int centerX;
	int centerY;
	int centerZ;
	int extentX;
	int extentY;
	int extentZ;

	/**
	 * Sets the centre and half-sizes from the vertices; an empty model gets a zero box.
	 */
	void updateBounds() {
		if (this.vertexCount == 0) {
			this.centerX = this.centerY = this.centerZ = 0;
			this.extentX = this.extentY = this.extentZ = 0;
			return;
		}
		int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE;
		for (int i = 0; i < this.vertexCount; i++) {
			minX = Math.min(minX, this.verticesX[i]);
			maxX = Math.max(maxX, this.verticesX[i]);
			minY = Math.min(minY, this.verticesY[i]);
			maxY = Math.max(maxY, this.verticesY[i]);
			minZ = Math.min(minZ, this.verticesZ[i]);
			maxZ = Math.max(maxZ, this.verticesZ[i]);
		}
		this.centerX = (minX + maxX) / 2;
		this.centerY = (minY + maxY) / 2;
		this.centerZ = (minZ + maxZ) / 2;
		this.extentX = (maxX - minX + 1) / 2;
		this.extentY = (maxY - minY + 1) / 2;
		this.extentZ = (maxZ - minZ + 1) / 2;
	}

	/**
	 * How far the model reaches above its base: y grows downwards, so this is minus the least y.
	 */
	int getHeight() {
		int top = 0;
		for (int i = 0; i < this.vertexCount; i++) {
			top = Math.min(top, this.verticesY[i]);
		}
		return -top;
	}
}
