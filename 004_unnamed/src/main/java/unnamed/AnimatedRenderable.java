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

	// A model draws as it is.
	@Override
	AnimatedRenderable getModel() {
		return this;
	}
}
