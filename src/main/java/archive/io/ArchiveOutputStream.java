/*
 * Abstract byte sink that archive factories return for writing output.
 */
package archive.io;

import java.io.OutputStream;

public abstract class ArchiveOutputStream
  extends OutputStream
{}
