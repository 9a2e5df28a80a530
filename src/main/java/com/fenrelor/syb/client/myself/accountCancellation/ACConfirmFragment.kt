/*
 * Runs the confirmation step of account cancellation. It shows the account phone, partly masked,
 * and lets the user request a verification code and then submit it. Both buttons route through
 * onClick. A code request shows loading and sends an attempt counter. A success with request code
 * 37 dismisses loading, then creates the countdown once and starts it on the code button. Request
 * code 38 navigates to the cancellation success page. VerifyCodeWatcher observes the code field,
 * and the countdown is cancelled and cleared in onDestroy.
 */
package com.fenrelor.syb.client.myself.accountCancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment
import com.fenrelor.syb.util.NavigationUtil
import com.fenrelor.syb.widget.ClearableEditText
import com.fenrelor.ttwj.R
import unnamed.AccountApi
import unnamed.FailureResponse
import unnamed.ServiceLocator
import unnamed.TitleBarConfig
import unnamed.ToggleStateHolder
import unnamed.UiUtils
import unnamed.VerifyCodeTimer
import unnamed.VerifyCodeWatcher

class ACConfirmFragment : TextTitleBarFragment(), View.OnClickListener {
    /**
     * Created on the first successful code request and reused afterwards. It is cancelled and
     * nulled only in onDestroy.
     */
    var countDownTimer: VerifyCodeTimer? = null
    /**
     * Starts at -1 because requestVerifyCode pre-increments it, so the first request sends 0, then
     * 1, 2 and so on. It is never reset while this fragment lives.
     */
    private var verifyCodeRequestCount = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.fenrelor.syb.R.layout.fragment_ac_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var btn_get_code = view!!.findViewById<TextView>(com.fenrelor.syb.R.id.get_verificationcode_btn)!!
        btn_get_code.setOnClickListener(this)

        var btn_confirm = view!!.findViewById<TextView>(com.fenrelor.syb.R.id.btn_confirm)!!
        btn_confirm.setOnClickListener(this)

        var phone_String = ServiceLocator.getService(AccountApi::class.java).authInfo.phone
        // Numbers of 9 or more characters have indices 3 to 6 replaced. For example, "123456789"
        // becomes "123****89". Shorter strings are left unmasked.
        if (phone_String.length >= 9) {
            phone_String = phone_String.replaceRange(3, 7, "****").toString()
            val phone = view!!.findViewById<TextView>(com.fenrelor.syb.R.id.phone_number)!!
            phone.text = phone_String
        }

        // Runs for every length, so numbers shorter than 9 characters are still shown, just
        // unmasked.
        val phone = view!!.findViewById<TextView>(com.fenrelor.syb.R.id.phone_number)!!
        phone.text = phone_String

        //验证码输入监听
        val verificationCodeEditView =
            view!!.findViewById<ClearableEditText>(com.fenrelor.syb.R.id.user_verificationcode_edit)!!
        verificationCodeEditView.addTextChangedListener(VerifyCodeWatcher(this))
    }

    override fun configTitleBar(config: TitleBarConfig?) {
        config?.setTitleRes(com.fenrelor.syb.R.string.title_account_cancellation)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // These ids come from com.fenrelor.ttwj.R, while listeners were registered on
            // com.fenrelor.syb.R views. Both must resolve to the same values for clicks to route.
            R.id.get_verificationcode_btn -> {
                // The phone number is re-read from authInfo on each click, not taken from the
                // masked text on screen.
                val phone_String = ServiceLocator.getService(AccountApi::class.java).authInfo.phone
                requestVerifyCode(phone_String)
            }

            R.id.btn_confirm -> {
                val phone_String = ServiceLocator.getService(AccountApi::class.java).authInfo.phone
                val verificationCodeEditView =
                    view!!.findViewById<ClearableEditText>(com.fenrelor.syb.R.id.user_verificationcode_edit)!!
                val code_String = verificationCodeEditView.text.toString()
                // The trimmed code is sent as is. No emptiness or length check happens here before
                // the request.
                requestCancellation(phone_String, code_String.trim().toString())
            }
        }
    }


    override fun onRequestFailureOnUI(failure: FailureResponse?, requestCode: Int) {
        super.onRequestFailureOnUI(failure, requestCode)
        UiUtils.dismissLoading()
    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder?, requestCode: Int) {
        super.onRequestSuccessOnUI(response, requestCode)
        if (requestCode == 37) {
            UiUtils.dismissLoading()
            // The timer is built only once, so later code requests restart the same 60-second
            // countdown (60000 ms total in 1000 ms ticks) on the same button with "重新获取" as its
            // text.
            if (countDownTimer == null)
                countDownTimer = VerifyCodeTimer(
                    60000,
                    1000,
                    view!!.findViewById<TextView>(com.fenrelor.syb.R.id.get_verificationcode_btn)!!,
                    "重新获取"
                )
            countDownTimer?.start()
            UiUtils.showToast(context, "验证码已发送")
        }
        if (requestCode == 38) {
            // This branch does not dismiss loading, and requestCancellation shows none, so none
            // needs clearing.
            NavigationUtil.getInstance().toAccountCancellationSuccess(context)
        }
    }

    private fun requestVerifyCode(phone_String: String) {
        UiUtils.showLoadingDefault(context)
        // ++ increments the counter before passing it, so the server receives the new value.
        ServiceLocator.getService(AccountApi::class.java).requestAccountCancellationVCode(
            phone_String, ++verifyCodeRequestCount
        )
    }

    private fun requestCancellation(phone_String: String, code_String: String) {
        ServiceLocator.getService(AccountApi::class.java).requestAccountCancellation(phone_String, code_String)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from updating the button, and nulling lets a new timer be
        // built if the code path runs again.
        countDownTimer?.cancel()
        countDownTimer = null
    }


}
