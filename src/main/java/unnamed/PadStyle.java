package unnamed;

/** Whether a virtual joystick stays where it is laid out or follows the first touch. */
public enum PadStyle {
    FIXED, FLOATING
}
