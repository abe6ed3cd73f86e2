/*
 * Contract with prepare and release steps, each able to throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Loadable {

  void prepare() throws IOException;

  void release() throws IOException;

}
