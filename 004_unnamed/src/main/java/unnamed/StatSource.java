/*
 * Declares one indexed int read plus four no-argument int queries.
 */
package unnamed;

public interface StatSource {
   int valueAt(int index);

   int count();

   int capacity();

   int offset();

   int size();
}
