/*
 * Runs the props order screen: onCreate copies the launch arguments into fields, onViewCreated
 * draws the item and its price, and onActivityCreated attaches the quantity watcher and submit
 * listener once the view exists. checkAndSubmit checks the form fields in a fixed order and, if
 * every check passes, sends them with propsId, quantity, merchantId and unitPrice to
 * PropsService.orderProps. Replies come back through onRequestSuccessOnUI and onRequestFailureOnUI
 * and are told apart by task code. A -3002 failure on the order starts a detail request, and that
 * request's success replaces unitPrice and redraws the totals. unitPrice and quantity are the
 * state shared by the price display, the submission and the refresh path.
 */
package com.fenrelor.syb.client.trade.props

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.syb.R
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarFragment
import com.fenrelor.syb.model.PropsInfo
import com.fenrelor.syb.util.NavigationUtil
import com.fenrelor.syb.widget.InputItemView
import com.fenrelor.syb.widget.roundview.RoundTextView
import java.math.BigDecimal
import unnamed.BackPressable
import unnamed.DialogBuilder3
import unnamed.EventLogger
import unnamed.FailureResponse
import unnamed.ImageLoader
import unnamed.InputValidator
import unnamed.PriceTextWatcher
import unnamed.PropsOrderBackListener
import unnamed.PropsOrderDismissListener
import unnamed.PropsSubmitClickListener
import unnamed.ImageUrlBuilder
import unnamed.ReportHelper
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.StringUtils2
import unnamed.TitleBarConfig
import unnamed.UiUtils
import unnamed.ToggleStateHolder
import unnamed.PropsService

/**
 * Order form for one props item: shows its details, collects the buyer's game and contact fields,
 * submits through PropsService, and handles the order (1017) and price refresh (1016) replies.
 */
class PropsOrderFragment : TextTitleBarFragment(), BackPressable {

    /**
     * Defaults stay in place if onCreate returns early. A propsId of 0 counts as missing in the
     * argument check.
     */
    var propsId: Long = 0
    var unitPrice: Float = 0.0f
    var merchantId: String = ""
    var merchantQq: String = ""
    var orderTitle: String = ""
    var coverUrl: String = ""
    var merchantName: String = ""
    var deliveryDay: Int = 1
    @JvmField var quantity: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // Without arguments the host activity is finished and every field keeps its default.
        if (arguments == null) {
            finishActivity()
            return
        }

        propsId = arguments.getLong("props_id", 0)
        // Each !! throws if its key is absent from the arguments, so all five string keys must be
        // supplied.
        merchantId = arguments.getString("merchant_id")!!
        merchantQq = arguments.getString("merchant_qq")!!
        orderTitle = arguments.getString("extra_title")!!
        coverUrl = arguments.getString("url")!!
        merchantName = arguments.getString("merchant")!!
        deliveryDay = arguments.getInt("delivery_day", 1)
        unitPrice = arguments.getFloat("price", 0.0f)

        // A bad propsId or merchantId only shows a toast. Setup goes on and the screen stays open.
        if (propsId == 0L || TextUtils.isEmpty(merchantId)) {
            UiUtils.showToast(context, ResourceUtil.getString(R.string.error_argument_hint))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.props_order, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.title_fourth_desc)!!.text = Html.fromHtml(ResourceUtil.getString(R.string.props_trade_detail_notice_hint))

        // coverUrl may hold several comma-separated URLs, and only the first is shown. With no
        // comma, the whole string is used.
        val url = coverUrl.split(",")[0]
        ServiceLocator.get(ImageLoader::class.java).loadGameIcon(context, ImageUrlBuilder.thumbnailUrl75Alt(url), view.findViewById<View>(R.id.cover) as SimpleDraweeView)

        view.findViewById<TextView>(R.id.title)!!.text = orderTitle
        view.findViewById<TextView>(R.id.merchant)!!.text = ResourceUtil.getString(R.string.props_merchant_hint, merchantName)
        view.findViewById<TextView>(R.id.delivery_time_hint)!!.text = ResourceUtil.getString(R.string.delivery_time_hint_v2, deliveryDay)

        view.findViewById<TextView>(R.id.price)!!.text = ResourceUtil.getString(R.string.rmb_price_hint, StringUtils2.formatFloat(unitPrice))
        // The total starts at quantity 1, so it equals the unit price until the count changes.
        view.findViewById<TextView>(R.id.price_hint)!!.text = Html.fromHtml(getString(R.string.total_props_hint, 1, StringUtils2.formatFloat(unitPrice)))

        ServiceLocator.get(PropsService::class.java).checkShowPropsRule(activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val view = view
        // The view exists by this point, so the fields can be looked up. The watcher and listener
        // get this fragment so they can call back into it.
        view!!.findViewById<InputItemView>(R.id.item_num)!!.addContentWatcher(PriceTextWatcher(this))
        view.findViewById<RoundTextView>(R.id.submit)!!.setOnClickListener(PropsSubmitClickListener(this))

    }

    override fun configTitleBar(titleBar: TitleBarConfig) {
        titleBar.setTitle("道具订单")
    }

    /**
     * Only records analytics events. Validation and submission happen in checkAndSubmit.
     */
    fun onClickSubmit() {
        EventLogger.logEvent("ingameitem_uploadorder_click")
        ReportHelper.logEvent("InGameItem_Order_Page", "InGameItem_UploadOrder_Click")
    }

    fun onNumberChanged(count: Int) {
        // A count of 0 leaves the previous total on screen.
        if (count == 0) {
            return
        }
        val textView = getView()!!.findViewById<View>(R.id.price_hint) as TextView
        // The Float's decimal string is multiplied as a BigDecimal, which avoids binary rounding
        // noise. For example, 12.5 × 3 gives "37.5", and 10.0 × 2 gives "20.0", which the ".0"
        // strip turns into "20".
        textView.text = Html.fromHtml(getString(R.string.total_props_hint, count, BigDecimal(unitPrice.toString()).multiply(BigDecimal(count.toString())).toString().replace(".00", "").replace(".0", "")))
    }

    fun checkAndSubmit() {

        // Checks run in order, and only the first failure is shown as a toast. Quantity must be 1
        // to 5, each text field must be non-empty, and the phone must pass the eleven-digit check.
        // The remark field is not checked and may be empty.
        if (quantity < 1 || quantity > 5) {
            UiUtils.showToast(context, "数量过大或过小，请重新填写")
        } else if (TextUtils.isEmpty(getView()!!.findViewById<InputItemView>(R.id.item_service)!!.content)) {
            UiUtils.showToast(context, "请填写您所在游戏区服")
        } else if (TextUtils.isEmpty(getView()!!.findViewById<InputItemView>(R.id.item_game_name)!!.content)) {
            UiUtils.showToast(context, "请填写您的角色名称")
        } else if (TextUtils.isEmpty(getView()!!.findViewById<InputItemView>(R.id.item_qq)!!.content)) {
            UiUtils.showToast(context, "请填写您的QQ号码")
        } else if (getView()!!.findViewById<InputItemView>(R.id.item_phone)!!.content.length == 0) {
            UiUtils.showToast(context, "请填写您的手机号码")
        } else if (!InputValidator.isElevenDigits(getView()!!.findViewById<InputItemView>(R.id.item_phone)!!.content)) {
            UiUtils.showToast(context, "手机号填写错误")
        } else {
            // Each field is read again from the view at send time, so the values sent are the ones
            // currently displayed.
            ServiceLocator.get(PropsService::class.java).orderProps(context, this, propsId, quantity, merchantId, getView()!!.findViewById<InputItemView>(R.id.item_service)!!.content, getView()!!.findViewById<InputItemView>(R.id.item_game_name)!!.content, getView()!!.findViewById<InputItemView>(R.id.item_qq)!!.content, getView()!!.findViewById<InputItemView>(R.id.item_phone)!!.content, unitPrice, getView()!!.findViewById<InputItemView>(R.id.item_remark)!!.content)
        }
    }

    override fun onRequestFailureOnUI(errorHolder: FailureResponse, taskCode: Int) {
        // The loading indicator is dismissed for every failure, including task codes this method
        // does not otherwise handle.
        UiUtils.dismissLoading()

        // 1017: props order request
        if (taskCode == 1017) {
            if (errorHolder.code == -3001) {
                // -3001 shows the server message, and the dismiss listener acts when the dialog
                // closes.
                DialogBuilder3.create(activity, null, errorHolder.message).setOnDismissListener(PropsOrderDismissListener(this)).show()

            } else if (errorHolder.code == -3002) {
                // For -3002 the message is shown and a detail request (task 1016) is sent. Its
                // success reply updates the price, so the user can resubmit at the new price.
                DialogBuilder3.create(activity, null, errorHolder.message).show()
                UiUtils.showLoadingWithTimeout(context, "正在更新价格")
                ServiceLocator.get(PropsService::class.java).requestPropsDetail(context, this, propsId)
            } else {
                UiUtils.showToast(context, errorHolder.message)
            }
        }
    }

    override fun onRequestSuccessOnUI(stateHolder: ToggleStateHolder, taskCode: Int) {
        super.onRequestSuccessOnUI(stateHolder, taskCode)

        // 1017: props order request, 1016: props detail request
        if (taskCode == 1017) {
            // A successful order reply must carry the order number as a String, or this cast
            // throws. The fragment opens the order detail screen and then finishes its activity.
            val orderNumber = stateHolder.data as String
            NavigationUtil.getInstance().toPropsOrderDetail(context, orderNumber, true, merchantId)
            finishActivity()
        } else if (taskCode == 1016) {
            // The refreshed unit price replaces the old one for later submissions. Both the unit
            // price and the total are redrawn using the current quantity.
            val item = stateHolder.data as PropsInfo
            unitPrice = item.unitPrice
            getView()!!.findViewById<TextView>(R.id.price)!!.text = ResourceUtil.getString(R.string.rmb_price_hint, StringUtils2.formatFloat(unitPrice))
            (getView()!!.findViewById<TextView>(R.id.price_hint))!!.text = Html.fromHtml(getString(R.string.total_props_hint,
                    quantity,
                    BigDecimal(unitPrice.toString()).multiply(BigDecimal(quantity.toString())).toString().replace(".00", "").replace(".0", "")))
        }

    }

    override fun onBackPressed(activity: Activity): Boolean {
        // Returning true consumes the back press, and a confirmation dialog is shown instead. The
        // dialog's negative button is handled by PropsOrderBackListener.
        DialogBuilder3.create(this.activity, getString(R.string.alert_back_no_save)).setNegativeButton(null, PropsOrderBackListener(this)).show()
        return true
    }

    override fun onClickNavBack() {
        // One analytics event is logged before the default back handling and another after it.
        EventLogger.logEvent("ingameitem_order_back_click")
        super.onClickNavBack()
        ReportHelper.logEvent("InGameItem_Order_Page", "InGameItem_Order_Back_Click")
    }

    override fun onResume() {
        // Page start and end are logged under the same myTag in onResume and onPause, so each
        // visit is recorded as a pair.
        EventLogger.logPageStart(context, myTag)
        super.onResume()
    }

    override fun onPause() {
        EventLogger.logPageEnd(context, myTag)
        super.onPause()
    }
}
