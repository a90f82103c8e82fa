/*
 * Abstract list node that carries an integer weight for subclasses.
 */
package unnamed;

public abstract class BaseRecord extends ListNode {

	int weight;

	BaseRecord() {
	}
}
