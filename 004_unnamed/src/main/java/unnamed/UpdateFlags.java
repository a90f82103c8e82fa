/*
 * Flags interface components for refresh. The group overload walks the loaded components of one
 * Widget.definitions entry. The per-widget overload sets client.slotUpdated at the widget's slot
 * only when its updateCycle equals the current client.gameCycle.
 */
package unnamed;

public class UpdateFlags {
  public final static byte NO_VALUE = -1;

  public final static byte FLAG_TYPE = 2;
  public final static int FLAG_ACTIVE = 2;

  static String[] stringTable;
  static Handler resourceIndex;

  UpdateFlags() throws Throwable {
    try {
      throw new Error();
    } catch (RuntimeException e) {
      throw IntegerCodec.wrapException(e, "ia.<init>(" + ')');
    }
  }

  /**
   * Marks every loaded component of the interface group as markPendingUpdate(Widget) does.
   */
  static void markPendingUpdate(int group, int dummy) {
    // Negative, too-large or unloaded group indices, and a null Widget.definitions, are ignored
    // without error. Null components inside a group are skipped.
    if(group >= 0 && Widget.definitions != null && group < Widget.definitions.length && Widget.definitions[group] != null) {
      for(Widget component : Widget.definitions[group]) {
        if(component != null) {
          markPendingUpdate(component, dummy);
        }
      }
    }
  }

  static void markPendingUpdate(Widget entity, int dummy) {
    try {
      if(-729224767 * client.gameCycle == -1023305039 * entity.updateCycle) {
        if(dummy >= -270093623) return;
        client.slotUpdated[-775158901 * entity.slot] = true;
      }
    } catch (RuntimeException e) {
      throw IntegerCodec.wrapException(e, "ia.jd(" + ')');
    }
  }
}
