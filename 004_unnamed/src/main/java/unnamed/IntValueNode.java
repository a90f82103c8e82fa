package unnamed;

/**
 * List node carrying one int, as ObjectNode carries an object.
 */
public class IntValueNode extends ListNode {

	public int value;

	public IntValueNode(int value) {
		this.value = value;
	}
}
