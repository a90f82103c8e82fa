/*
 * Hands out MachineInfo instances: a primary one, a default, the latest, or one by index.
 */
package unnamed;

public interface MachineInfoProvider {
	MachineInfo getPrimary();

	MachineInfo getAt(int index);

	MachineInfo getDefault();

	MachineInfo getLatest();
}
