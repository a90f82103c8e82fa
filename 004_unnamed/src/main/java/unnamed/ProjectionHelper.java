/*
 * Two static geometry helpers. scaleClamped rescales the seven low bits of a packed value by
 * range/128, clamps them to 2..126 and keeps bits 7 to 15. isWithinView builds a segment along the
 * view ray from depth 50 to depth 3500, stores its midpoint and half-length in static fields, and
 * tests a renderable's axis-aligned box against that segment. The constructor always throws, so
 * only the static members are usable.
 */
package unnamed;

public final class ProjectionHelper {
  public static final int TYPE_FLOOR = 1;

  public static final int TYPE_WALL_CORNER = 3;
  public static final int TYPE_WALL = 4;

  public static final int TYPE_DECORATION = 8;

  public static final int TYPE_DIAGONAL_WALL = 11;

  public static final int TYPE_ROOF_EDGE = 33;
  public static final int TYPE_ROOF_CORNER = 34;

  /**
   * -1 bypasses scaling and returns 12345678. Otherwise the low seven bits are multiplied by range
   * and divided by 128 in int arithmetic, and bits above 15 are dropped by the 0xff80 mask.
   */
  static final int scaleClamped(int value, int range, int dummy) {
    try {
      if(value == -1) {
        if(dummy != -1064559233) throw new IllegalStateException();
        return 12345678;
      }

      // Example: value 320 (0x140) with range 100 gives 64 * 100 / 128 = 50, which is kept, so the
      // result is 256 + 50 = 306. Value 385 gives 1 * 100 / 128 = 0, which is raised to 2, so the
      // result is 386.
      int scaled = (value & 0x7f) * range / 128;
      if(scaled < 2) {
        if(dummy != -1064559233) throw new IllegalStateException();
        scaled = 2;
      } else if(scaled > 126) {
        if(dummy != -1064559233) throw new IllegalStateException();
        scaled = 126;
      }

      return (value & 0xff80) + scaled;
    } catch (RuntimeException e) {
      throw IntegerCodec.wrapException(e, "id.c(" + ')');
    }
  }

  /**
   * Returns false at once when NameTable.enabled is off. The segment is recomputed on each call
   * while NameTable.initialized is false; when it is true, whatever the static fields already hold
   * is reused.
   */
  static final boolean isWithinView(AnimatedRenderable renderable, int offsetX, int offsetY, int offsetZ, int dummy) {
    try {
      if(!NameTable.enabled) {
        if(dummy <= 621241810) throw new IllegalStateException();
        return false;
      }

      if(NameTable.initialized) {
        if(dummy <= 621241810) throw new IllegalStateException();
      } else {
        int tileA = CameraTrig.cameraPitchCos;
        int tileB = CameraTrig.cameraPitchSin;
        int tileC = CameraTrig.cameraYawCos;
        int tileD = CameraTrig.cameraYawSin;
        int near = 50;
        int far = 3500;
        // The point given by NameTable.tickOffset and baseCounter is measured from the viewport
        // centre and scaled by depth / viewportZoom. An offset of 100 with a zoom of 500 gives a
        // near X of 100 * 50 / 500 = 10 and a far X of 700.
        int nearScreenX = (1395390715 * NameTable.tickOffset - ColorPalette.viewportCenterX) * near / ColorPalette.viewportZoom;
        int nearScreenY = near * (70898143 * NameTable.baseCounter - ColorPalette.viewportCenterY) / ColorPalette.viewportZoom;
        int farScreenX = (1395390715 * NameTable.tickOffset - ColorPalette.viewportCenterX) * far / ColorPalette.viewportZoom;
        int farScreenY = far * (NameTable.baseCounter * 70898143 - ColorPalette.viewportCenterY) / ColorPalette.viewportZoom;
        // Each point is turned with the pitch values first, and the pitch-rotated depth then feeds
        // the yaw step, so the two steps cannot be swapped.
        int rotatedNearY = ColorPalette.rotatePitchY(nearScreenY, near, tileB, tileA);
        int nearDepth = ColorPalette.rotatePitchZ(nearScreenY, near, tileB, tileA);
        int nearPointY = rotatedNearY;
        int rotatedFarY = ColorPalette.rotatePitchY(farScreenY, far, tileB, tileA);
        int farDepth = ColorPalette.rotatePitchZ(farScreenY, far, tileB, tileA);
        int farPointY = rotatedFarY;
        int rotatedNearX = ColorPalette.rotateYawX(nearScreenX, nearDepth, tileD, tileC);
        int nearPointZ = ColorPalette.rotateYawZ(nearScreenX, nearDepth, tileD, tileC);
        int nearPointX = rotatedNearX;
        int rotatedFarX = ColorPalette.rotateYawX(farScreenX, farDepth, tileD, tileC);
        int farPointZ = ColorPalette.rotateYawZ(farScreenX, farDepth, tileD, tileC);
        int farPointX = rotatedFarX;
        NameTable.centerX = 1419291735 * ((nearPointX + farPointX) / 2);
        BoundsY.centerY = (farPointY + nearPointY) / 2 * 1223230101;
        BoundsZ.centerZ = (nearPointZ + farPointZ) / 2 * 1089649135;
        NameTable.spanX = (farPointX - nearPointX) / 2 * 397618509;
        NameTable.spanY = 628621617 * ((farPointY - nearPointY) / 2);
        NameTable.spanZ = (farPointZ - nearPointZ) / 2 * 4220607;
        MenuHelper.tileWidth = Math.abs(-94383227 * NameTable.spanX) * -1884545183;
        MathUtil.lastIndex = Math.abs(-272779311 * NameTable.spanY) * -344699003;
        WeightedComparator.counter2 = Math.abs(NameTable.spanZ * 1341524287) * -1117690303;
      }

      int worldX = renderable.centerX + offsetX;
      int worldY = renderable.centerY + offsetY;
      int worldZ = renderable.centerZ + offsetZ;
      int rangeX = renderable.extentX;
      int rangeY = renderable.extentY;
      int rangeZ = renderable.extentZ;
      int deltaX = NameTable.centerX * 1666776935 - worldX;
      int deltaY = 270973117 * BoundsY.centerY - worldY;
      int deltaZ = 140612879 * BoundsZ.centerZ - worldZ;
      // The first three tests separate the shapes along one world axis when the midpoint distance
      // exceeds the box half size plus the segment's absolute half span there. For example, deltaX
      // 300 with extentX 100 and half span 150 fails, since 300 > 250.
      if(Math.abs(deltaX) > rangeX + 955958433 * MenuHelper.tileWidth) {
        if(dummy <= 621241810) throw new IllegalStateException();
        return false;
      } else if(Math.abs(deltaY) > 1826574669 * MathUtil.lastIndex + rangeY) {
        return false;
      } else if(Math.abs(deltaZ) > rangeZ + WeightedComparator.counter2 * -221140543) {
        if(dummy <= 621241810) throw new IllegalStateException();
        return false;
      } else if(Math.abs(deltaZ * (NameTable.spanY * -272779311) - 1341524287 * NameTable.spanZ * deltaY) > WeightedComparator.counter2 * -221140543 * rangeY + MathUtil.lastIndex * 1826574669 * rangeZ) {
        if(dummy <= 621241810) throw new IllegalStateException();
        return false;
      } else if(Math.abs(deltaX * (NameTable.spanZ * 1341524287) - deltaZ * (NameTable.spanX * -94383227)) > WeightedComparator.counter2 * -221140543 * rangeX + 955958433 * MenuHelper.tileWidth * rangeZ) {
        if(dummy <= 621241810) throw new IllegalStateException();
        return false;
      } else if(Math.abs(deltaY * (-94383227 * NameTable.spanX) - -272779311 * NameTable.spanY * deltaX) > 1826574669 * MathUtil.lastIndex * rangeX + rangeY * (955958433 * MenuHelper.tileWidth)) {
        return false;
      } else {
        return true;
      }
    } catch (RuntimeException e) {
      throw IntegerCodec.wrapException(e, "id.h(" + ')');
    }
  }

  /**
   * Always throws Error. The catch only takes RuntimeException, so the Error escapes unwrapped and
   * no instance is ever made.
   */
  ProjectionHelper() throws Throwable {
    try {
      throw new Error();
    } catch (RuntimeException e) {
      throw IntegerCodec.wrapException(e, "id.<init>(" + ')');
    }
  }
}
