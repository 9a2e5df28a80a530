/*
 * Runs the first check step of account cancellation. It shows a warning line and hands the next
 * button's click to AccountCheckCoroutine. A success with request code 36 carries a JSON string.
 * If its integral value is 300 or more, a dialog explains the credit, and its confirm button goes
 * to AccountCheckClickListener. Otherwise the fragment shows a loading indicator and asks
 * DownloadManager2 for all downloaded games, passing itself twice to AccountCancelCallback. Every
 * success or failure callback dismisses loading.
 */
package com.fenrelor.syb.client.myself.accountCancellation

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenrelor.syb.R
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment
import org.json.JSONObject
import unnamed.AccountApi
import unnamed.AccountCancelCallback
import unnamed.AccountCheckClickListener
import unnamed.AccountCheckCoroutine
import unnamed.ClickBinder
import unnamed.DialogBuilder3
import unnamed.DownloadManager2
import unnamed.FailureResponse
import unnamed.ServiceLocator
import unnamed.TitleBarConfig
import unnamed.ToggleStateHolder
import unnamed.UiUtils

class ACCheckFragment : TextTitleBarFragment() {

    /**
     * Only sends the check request and shows no loading itself. Its result is read by the code-36
     * branch below.
     */
    fun checkAccountCancellation() {
        ServiceLocator.getService(AccountApi::class.java).checkAccountCancellation()
    }

    fun requestGames() {
        // The loading shown here stays until a request callback on this fragment dismisses it.
        UiUtils.showLoadingDefault(context)
        ServiceLocator.getService(DownloadManager2::class.java).requestAllDownloadedGame(
            AccountCancelCallback(
                this,
                this
            )
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_account_cancellation_tip, container, false)
    }

    override fun onRequestFailureOnUI(failure: FailureResponse?, requestCode: Int) {
        super.onRequestFailureOnUI(failure, requestCode)
        UiUtils.dismissLoading()
    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder, requestCode: Int) {
        super.onRequestSuccessOnUI(response, requestCode)
        UiUtils.dismissLoading()
        if (requestCode == 36) {
            val data = response.getData() as String
            val jsonObject = JSONObject(data)
            // getInt throws JSONException if "integral" is absent or not numeric. For example, 300
            // opens the dialog, while 299 goes on to requestGames.
            val integralString = jsonObject.getInt("integral")
            if (integralString >= 300) {
                // The integral value is substituted into the ac_tip_credit format string, so that
                // resource must take one integer argument.
                val message = String.format(getString(R.string.ac_tip_credit), integralString)

                DialogBuilder3.create(
                    activity,
                    message
                ).setPositiveButton("确定", AccountCheckClickListener(this)
                ).show()

            } else {
                requestGames()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //红色提示
        val ac_tip3 = view!!.findViewById<TextView>(R.id.textView13)!!
        // Only the asterisk is coloured by the font tag. The rest of the sentence keeps the
        // TextView's own colour.
        ac_tip3.text =
            Html.fromHtml("<font color='#FF456F'>*</font> 账号成功注销后无法恢复，请谨慎操作")
        //下一步按钮
        val btn_next = view!!.findViewById<TextView>(R.id.btn_next)!!
        ClickBinder.onClick(btn_next, AccountCheckCoroutine(this))
    }

    override fun configTitleBar(config: TitleBarConfig?) {
        config?.setTitleRes(R.string.title_account_cancellation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
