package unnamed;

/**
 * Declares creation of a FrameReader and a FrameWriter, each taking a boolean flag.
 */
public abstract interface RenderResultFactory
{
  public abstract FrameReader createReader(SkippableSource source, boolean flag);
  
  public abstract FrameWriter createWriter(FrameSink sink, boolean flag);
}
