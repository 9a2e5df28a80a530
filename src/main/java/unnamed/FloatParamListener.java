/*
 * Receiver for float parameter updates: a single value, a whole array, one index, an offset, and
 * the enabled and reversed flags.
 */
package unnamed;

public interface FloatParamListener {
  void setValue(float value);

  void setValues(float[] values);

  void setValueAt(int i, float value);

  void setOffset(float value);

  void setEnabled(boolean enabled);

  void setReversed(boolean enabled);

}
