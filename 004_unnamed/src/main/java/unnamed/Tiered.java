/*
 * Declares getters for width, height, depth, size and a per-x offset.
 */
package unnamed;

public interface Tiered {

	int getWidth();

	int getHeight();

	int getDepth();

	int getOffset(int x);

	int getSize();
}
