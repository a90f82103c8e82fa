/*
 * A ListNode that carries one Object value, fixed at construction.
 */
package unnamed;

public class ObjectNode extends ListNode {

	public final Object value;

	public ObjectNode(Object obj) {
		this.value = obj;
	}
}
