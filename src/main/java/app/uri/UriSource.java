/*
 * Extends Source with accessors for a URI and a name.
 */
package app.uri;

import base.Source;

import java.net.URI;

public interface UriSource extends Source {
  URI getUri();
  String getName();
}
