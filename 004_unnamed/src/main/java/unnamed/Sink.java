/*
 * Receives arbitrary objects through two separate callbacks, accept and dispatch.
 */
package unnamed;

public interface Sink {

	public void accept(Object value);

	public void dispatch(Object value);
}
