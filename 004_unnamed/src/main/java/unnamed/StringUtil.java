package unnamed;

/**
 * A scene object that plays an animation: each frame it builds the object's model in the frame
 * the animation has reached, one frame a cycle. Placed with the map (randomFrame) it starts at a
 * random frame, so equal objects do not move in step; otherwise at the first.
 */
public class StringUtil extends Renderable {

	final int id;

	final int type;

	final int orientation;

	final int plane;

	final int x;

	final int y;

	final SequenceDefinition sequence;

	// The cycle the animation was at its first frame.
	int startCycle;

	StringUtil(int id, int type, int orientation, int plane, int x, int y, int animationId, boolean randomFrame,
			Renderable previous) {
		this.id = id;
		this.type = type;
		this.orientation = orientation;
		this.plane = plane;
		this.x = x;
		this.y = y;
		this.sequence = animationId == -1 ? null : ObjectDefinitionLoader.get(animationId, (byte) 0);
		this.startCycle = client.cycle * 1130810935;
		if (randomFrame && this.sequence != null && this.sequence.frameX != null) {
			this.startCycle -= (int) (Math.random() * this.sequence.frameX.length);
		}
	}

	/**
	 * The object's model for its place, as SceneBuilder2.updateObject makes it, in the current
	 * frame.
	 */
	@Override
	AnimatedRenderable getModel() {
		ObjectDef definition = ObjectDefLoader.get(this.id, 0);
		int sizeX = definition.sizeX * 1877659379;
		int sizeY = definition.sizeY * 903583129;
		if ((this.orientation & 1) == 1) {
			int swap = sizeX;
			sizeX = sizeY;
			sizeY = swap;
		}
		int[][] heights = Constants.tileHeights[this.plane];
		int endX = Math.min(this.x + (sizeX + 1 >> 1), 104);
		int endY = Math.min(this.y + (sizeY + 1 >> 1), 104);
		int startX = Math.min(this.x + (sizeX >> 1), 104);
		int startY = Math.min(this.y + (sizeY >> 1), 104);
		int height = heights[startX][startY] + heights[endX][startY] + heights[startX][endY] + heights[endX][endY] >> 2;
		AnimatedRenderable model = definition.createModel(this.type, this.orientation, heights, (sizeX << 6) + (this.x << 7),
				height, (sizeY << 6) + (this.y << 7), 0);
		if (model == null || this.sequence == null || this.sequence.frameX == null || this.sequence.frameX.length == 0) {
			return model;
		}
		int frame = (client.cycle * 1130810935 - this.startCycle) % this.sequence.frameX.length;
		return this.sequence.animate(model, frame < 0 ? frame + this.sequence.frameX.length : frame, 0);
	}
}
