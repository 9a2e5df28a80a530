package unnamed;

/** Which stick a joystick view plays: the left (bottom-left) or the right (bottom-right) one. */
public enum JoyStickAnchor {
    LEFT_BOT, RIGHT_BOT
}
