/*
 * Reports a ByteBuf's weight for a sizer as its own size() value.
 */
package unnamed;

public final class CollectionSizer implements Sizer<ByteBuf> {
  @Override
  public int sizeOf(ByteBuf data) {
    return data.size();
  }
}
