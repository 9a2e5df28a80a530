package unnamed;

public class ArgsTask extends AdviceInvoker {

	public ArgsTask(Object[] values) {
		super(values);
	}

	// Replays the intercepted call with the arguments captured at construction.
	@Override
	public Object invoke(Object[] paramAry) {
		// The captured state must hold, in order: a callback, an int-convertible code, a message,
		// an argument array and the intercepted call.
		Object[] originParam = this.state;
		LoginResultCallback
				.navigateAfterLogin((LoginResultCallback) originParam[0],
						ValueConversions.toInt(originParam[1]), (String) originParam[2],
						(Object[]) originParam[3], (InterceptedCall) originParam[4]);
		return null;
	}
}
