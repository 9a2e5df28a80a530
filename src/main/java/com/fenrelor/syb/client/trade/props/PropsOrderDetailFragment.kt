/*
 * Shows the detail of one props order. onCreate reads the order id and flags from the fragment
 * arguments, and onActivityCreated then starts the refresh indicator and asks PropsService for the
 * order detail. A success result tagged REQUEST_ORDER_DETAIL is stored in mInfo. It then drives
 * two things: the header status label and action button, set in handlerStatus, and a one-item list
 * drawn by PropsOrderItemBinder. The appeal menu uses mInfo, so it does nothing until that first
 * detail result has arrived.
 */
package com.fenrelor.syb.client.trade.props

import android.content.Context
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.syb.R
import com.fenrelor.syb.app.App
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.PropsOrderInfo
import com.fenrelor.syb.widget.InputItemView
import com.fenrelor.syb.widget.list.TTDataListView
import com.fenrelor.syb.widget.roundview.RoundTextView
import unnamed.BaseRecyclerAdapter
import unnamed.BaseViewHolder
import unnamed.ContactSellerClickListener
import unnamed.CancelOrderClickListener
import unnamed.CanceledClickListener
import unnamed.CopyOrderNumberClickListener
import unnamed.DialogBuilder3
import unnamed.DialogDismissListener
import unnamed.EventBus
import unnamed.FailureResponse
import unnamed.GrayPlaceholderStyle
import unnamed.ImageLoader
import unnamed.ImageUrlBuilder
import unnamed.ResourceUtil
import unnamed.PageTracker
import unnamed.PropsAppealClickListener
import unnamed.PropsAppealClickListener2
import unnamed.PropsAppealClickListener3
import unnamed.PropsDetailClickListener2
import unnamed.PropsOrderAppealCallback
import unnamed.PropsOrderCountdownListener
import unnamed.PropsService
import unnamed.ReceiveConfirmClickListener
import unnamed.ServiceLocator
import unnamed.StringUtils2
import unnamed.TimeUtil
import unnamed.ToggleStateHolder
import unnamed.UiUtils
import unnamed.MenuEntry

/**
 * The type argument is the toolbar style that createToolBar builds and configTitleBar then
 * receives.
 */
class PropsOrderDetailFragment : SimpleMultiTypeListFragment<GrayPlaceholderStyle>() {

    /**
     * Read from the "extra_order_id" argument in onCreate. It is sent with both the detail and
     * appeal-record requests, and it is formatted into the clipboard text and dialog message.
     */
    @JvmField var mOrderId: String? = null
    /**
     * Stays null until a detail success arrives, and onMenuItemClick returns early while it is
     * null.
     */
    @JvmField var mInfo: PropsOrderInfo? = null
    /**
     * Comes from "extra_open_merchant_hint" and defaults to false. When it is true,
     * onActivityCreated copies the order id and shows the order-submitted dialog once.
     */
    private var openMerchantHint: Boolean = false
    /**
     * Set from "merchant_id" in onCreate, and falls back to an empty string when the key is
     * absent.
     */
    @JvmField var merchantID: String = ""

    /**
     * Maps the item class to its binder, so each PropsOrderInfo placed in dataList is drawn by
     * PropsOrderItemBinder. requireContext throws if the fragment is not attached.
     */
    public override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {
        val hashMap = LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>()
        hashMap[PropsOrderInfo::class.java] = PropsOrderItemBinder(requireContext())
        return hashMap
    }

    /**
     * Both non-null assertions throw if there is no root view or if the layout from getLayoutResId
     * lacks recycler_view.
     */
    public override fun obtainTTDataList(rootView: View?): TTDataListView =
        rootView!!.findViewById<TTDataListView>(R.id.recycler_view)!!

    /**
     * Runs after onCreate, so mOrderId is already set when requestData sends it.
     */
    public override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        startRefresh()
        requestData()
        // The dialog is built on the app's top activity, not this fragment's host. The cast passes
        // a null through but throws if that activity is not a FragmentActivity.
        if (openMerchantHint) {
            UiUtils.copyToClipboard(context,
                getString(R.string.props_copy_order_id_clipboard, mOrderId))
            DialogBuilder3.create(App.getInstance().getTopActivity() as FragmentActivity?,
                "订单已提交！",
                getString(R.string.props_order_submitted_contact_business_alert,
                    mOrderId,
                    5),
                null,
                5000L,
                PropsOrderCountdownListener(this))
                .setCancelable(true).setNegativeButton("取消", DialogDismissListener.INSTANCE).show()
        }
        // The contact button is wired whether or not the detail has loaded yet.
        view!!.findViewById<View>(R.id.contact_seller)!!
            .setOnClickListener(
                ContactSellerClickListener(this))
    }

    /**
     * Left empty, so list content changes only through updateData.
     */
    override fun onListRefresh(dataList: List<*>) {}

    /**
     * With no arguments at all, it shows a toast, finishes the activity and returns before any key
     * is read.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments == null) {
            UiUtils.showToast(context, getString(R.string.error_argument_hint))
            finishActivity()
            return
        }
        mOrderId = arguments!!.getString("extra_order_id")
        openMerchantHint = arguments!!.getBoolean("extra_open_merchant_hint", false)
        // The default makes this an empty string, never null, when the key is missing.
        merchantID = arguments!!.getString("merchant_id", "")
        // Catches both a missing and an empty order id. Nothing follows, so no return is needed.
        if (TextUtils.isEmpty(mOrderId)) {
            UiUtils.showToast(context, getString(R.string.error_argument_hint))
            finishActivity()
        }
    }

    public override fun getLayoutResId(): Int = R.layout.props_order_detail

    public override fun createToolBar(activity: FragmentActivity): GrayPlaceholderStyle =
        GrayPlaceholderStyle(activity)

    /**
     * The menu text set here is the entry that onMenuItemClick handles.
     */
    override fun configTitleBar(reToolBar: GrayPlaceholderStyle?) {
        super.configTitleBar(reToolBar)
        reToolBar?.setTitle("订单详情")
        reToolBar?.setMenuText("订单申诉")
    }

    /**
     * Before the detail has loaded, a click does nothing past the superclass call. After that, it
     * shows a loading indicator and hands the loaded order and this fragment to the appeal-record
     * callback.
     */
    public override fun onMenuItemClick(idx: Int, menuItem: MenuEntry?, view: View?) {
        super.onMenuItemClick(idx, menuItem, view)
        val info = mInfo ?: return
        UiUtils.showLoadingDefault(this.context)
        ServiceLocator.get(PropsService::class.java).requestPropsAppealRecord(
            mOrderId,
            PropsOrderAppealCallback(info, null, this))
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Page tracking is reported before the superclass handles the resume.
     */
    public override fun onResume() {
        PageTracker.onPageResume(context, myTag)
        super.onResume()
    }

    /**
     * Page tracking is reported before the superclass handles the pause.
     */
    public override fun onPause() {
        PageTracker.onPagePause(context, myTag)
        super.onPause()
    }

    /**
     * Only the REQUEST_ORDER_DETAIL code is handled, and other codes get just the superclass
     * handling. The cast throws if the payload is not a PropsOrderInfo.
     */
    public override fun onRequestSuccessOnUI(data: ToggleStateHolder, requestWhat: Int) {
        super.onRequestSuccessOnUI(data, requestWhat)
        when (requestWhat) {
            REQUEST_ORDER_DETAIL -> {
                mInfo = data.getData() as PropsOrderInfo

                updateData(mInfo!!)
            }
        }
    }

    /**
     * Every failure, whatever its request code, posts event 40 on the EventBus.
     */
    override fun onRequestFailureOnUI(data: FailureResponse, requestWhat: Int) {
        super.onRequestFailureOnUI(data, requestWhat)
        EventBus.getInstance().notifyEvent(40)
    }

    private fun requestData() {
        ServiceLocator.get(PropsService::class.java).requestPropsOrderDetail(mOrderId)
    }

    /**
     * Turns off pull-to-refresh, updates the header views, and then replaces the list with exactly
     * this one order. Because the list is cleared first, repeated successes never add duplicate
     * items.
     */
    private fun updateData(info: PropsOrderInfo) {
        setRefreshEnable(false)
        handlerStatus(info)
        dataList.clear()
        dataList.add(info)
        onDataChanged()
    }

    /**
     * Picks the status label, button text and click listener from the status string. An unknown
     * status leaves the header exactly as it was. It reads views through the fragment view, so
     * calling it after onDestroyView would throw.
     */
    private fun handlerStatus(info: PropsOrderInfo) {
        when (info.status) {
            "WAIT_DELIVER" -> {
                // In this state the button cancels the order.
                view!!.findViewById<TextView>(R.id.status)!!.setText("待发货")
                view!!.findViewById<RoundTextView>(R.id.handle)!!.text = "取消订单"
                val drawable = ResourceUtil.getDrawable(R.drawable.ic_waiting)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                view!!.findViewById<RoundTextView>(R.id.handle)!!
                    .setCompoundDrawables(null, null, null, null)
                view!!.findViewById<RoundTextView>(R.id.handle)!!.visibility = View.VISIBLE
                view!!.findViewById<RoundTextView>(R.id.handle)!!
                    .setOnClickListener(CancelOrderClickListener(this, info))
            }
            "DELIVERED" -> {
                // In this state the button confirms receipt.
                view!!.findViewById<TextView>(R.id.status)!!.setText("已发货")
                view!!.findViewById<RoundTextView>(R.id.handle)!!.text = "确认收货"
                val drawable = ResourceUtil.getDrawable(R.drawable.ic_completed)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                view!!.findViewById<RoundTextView>(R.id.handle)!!
                    .setCompoundDrawables(null, null, null, null)
                view!!.findViewById<RoundTextView>(R.id.handle)!!.visibility = View.VISIBLE
                view!!.findViewById<RoundTextView>(R.id.handle)!!.setOnClickListener(
                    ReceiveConfirmClickListener(this, info))
            }
            "FINISHED" -> {
                view!!.findViewById<TextView>(R.id.status)!!.setText("已完成")
                // FINISHED is the only status that hides the button. Every other branch sets it
                // visible again, so a later update can bring it back.
                view!!.findViewById<RoundTextView>(R.id.handle)!!.visibility = View.GONE
            }
            "CANCELED" -> {
                // CANCELED shows the cancellation record.
                view!!.findViewById<TextView>(R.id.status)!!.setText("已取消")
                view!!.findViewById<RoundTextView>(R.id.handle)!!.text = "取消记录"
                view!!.findViewById<RoundTextView>(R.id.handle)!!.visibility = View.VISIBLE
                view!!.findViewById<RoundTextView>(R.id.handle)!!
                    .setOnClickListener(CanceledClickListener(this))
            }
            "APPEALING" -> {
                // APPEALING, WAIT_HANDLE and HANDLED share the "申诉记录" label but each gets its own
                // listener class.
                view!!.findViewById<TextView>(R.id.status)!!.setText("申诉中")
                view!!.findViewById<RoundTextView>(R.id.handle)!!.text = "申诉记录"
                view!!.findViewById<RoundTextView>(R.id.handle)!!.visibility = View.VISIBLE
                view!!.findViewById<RoundTextView>(R.id.handle)!!
                    .setOnClickListener(PropsAppealClickListener(this))
            }
            "WAIT_HANDLE" -> {
                view!!.findViewById<TextView>(R.id.status)!!.setText("待处理")
                view!!.findViewById<RoundTextView>(R.id.handle)!!.text = "申诉记录"
                view!!.findViewById<RoundTextView>(R.id.handle)!!.visibility = View.VISIBLE
                view!!.findViewById<RoundTextView>(R.id.handle)!!
                    .setOnClickListener(PropsAppealClickListener2(this))
            }
            "HANDLED" -> {
                view!!.findViewById<TextView>(R.id.status)!!.setText("已处理")
                view!!.findViewById<RoundTextView>(R.id.handle)!!.text = "申诉记录"
                view!!.findViewById<RoundTextView>(R.id.handle)!!.visibility = View.VISIBLE
                view!!.findViewById<RoundTextView>(R.id.handle)!!
                    .setOnClickListener(PropsAppealClickListener3(this))
            }
        }
    }

    /**
     * Fills item_props_order_detail from one PropsOrderInfo. The context passed in is used for
     * image loading.
     */
    class PropsOrderItemBinder(val context: Context)
        : BaseRecyclerAdapter<PropsOrderInfo, BaseViewHolder>() {

        override fun onCreateViewHolder(from: LayoutInflater, viewGroup: ViewGroup): BaseViewHolder =
            BaseViewHolder(from.inflate(R.layout.item_props_order_detail, viewGroup, false))

        override fun onBindViewHolder(viewHolder: BaseViewHolder, orderInfo: PropsOrderInfo) {
            // Splitting always yields at least one element, so index 0 is always valid. For
            // example, "a.jpg,b.jpg" gives cover "a.jpg", and an empty string gives cover "".
            val picUrl = orderInfo.picUrl.split(",")
            val cover = picUrl[0]
            ServiceLocator.get(ImageLoader::class.java)
                .loadGameIcon(context,
                    ImageUrlBuilder.thumbnailUrl75Alt(cover),
                    viewHolder.getView(R.id.cover) as SimpleDraweeView)
            // Tapping the game container opens the props detail for this order.
            viewHolder.setOnClickListener(R.id.item_game_container,
                PropsDetailClickListener2(this, orderInfo))
            viewHolder.setText(R.id.title, orderInfo.goodsTitle)
            viewHolder.setText(R.id.merchant,
                ResourceUtil.getString(R.string.props_merchant_hint, orderInfo.businessUserName))
            viewHolder.setText(R.id.delivery_time_hint,
                ResourceUtil.getString(R.string.delivery_time_hint_v2, orderInfo.deliveryDays))
            // unitPrice is the per-item price, and price feeds the total line below.
            viewHolder.setText(R.id.price,
                ResourceUtil.getString(R.string.rmb_price_hint,
                    StringUtils2.formatFloat(orderInfo.unitPrice)))
            // fromHtml renders any markup in the formatted total string, which carries buyNum and
            // the formatted price.
            viewHolder.setText(R.id.total,
                Html.fromHtml(ResourceUtil.getString(R.string.total_props_hint, orderInfo.buyNum,
                    StringUtils2.formatFloat(orderInfo.price))))
            (viewHolder.getView(R.id.item_num) as InputItemView).setEditContent(
                orderInfo.buyNum.toString())
            (viewHolder.getView(R.id.item_service) as InputItemView).setEditContent(
                orderInfo.serverName)
            (viewHolder.getView(R.id.item_game_name) as InputItemView).setEditContent(
                orderInfo.userGameAccount)
            (viewHolder.getView(R.id.item_qq) as InputItemView).setEditContent(
                orderInfo.buyerQq)
            (viewHolder.getView(R.id.item_phone) as InputItemView).setEditContent(
                orderInfo.buyerPhone)
            (viewHolder.getView(R.id.item_remark) as InputItemView).setEditContent(
                (if (orderInfo.remark.length > 0) orderInfo.remark else null)
                    ?: "无")

            // Copies this order's number when tapped.
            viewHolder.setOnClickListener(R.id.order_id_copy, CopyOrderNumberClickListener(this, orderInfo))

            viewHolder.setText(R.id.order_id, orderInfo.id)
            // The creation time is always shown. The second and third time rows below depend on
            // the status.
            viewHolder.setText(R.id.order_ctime, TimeUtil.formatDateTime(orderInfo.ctime))

            // Each row is only made visible here, and only when its timestamp is non-null.
            // Statuses such as WAIT_DELIVER and WAIT_HANDLE fall through to else and touch no time
            // rows.
            when (orderInfo.status) {
                "DELIVERED" -> {
                    // For example, a DELIVERED order with a non-null deliveryTime gets a second
                    // row labeled "发货时间" with the formatted time.
                    orderInfo.deliveryTime?.let {
                        viewHolder.setText(R.id.order_time_second_hint, "发货时间")
                        viewHolder.setText(R.id.order_time_second, TimeUtil.formatDateTime(it))
                        viewHolder.setVisible(R.id.order_time_second_hint, true)
                        viewHolder.setVisible(R.id.order_time_second, true)
                    }
                }
                "FINISHED" -> {
                    // FINISHED fills the second row with the delivery time and the third row with
                    // the completion time. Each row is set independently, so one can show while
                    // the other stays as laid out.
                    orderInfo.deliveryTime?.let {
                        viewHolder.setText(R.id.order_time_second_hint, "发货时间")
                        viewHolder.setText(R.id.order_time_second, TimeUtil.formatDateTime(it))
                        viewHolder.setVisible(R.id.order_time_second_hint, true)
                        viewHolder.setVisible(R.id.order_time_second, true)
                    }
                    orderInfo.completeTime?.let {
                        viewHolder.setText(R.id.order_time_third_hint, "完成时间")
                        viewHolder.setText(R.id.order_time_third, TimeUtil.formatDateTime(it))
                        viewHolder.setVisible(R.id.order_time_third_hint, true)
                        viewHolder.setVisible(R.id.order_time_third, true)
                    }
                }
                "CANCELED" -> {
                    // A cancelled order reuses the second row for its cancel time.
                    orderInfo.cancelTime?.let {
                        viewHolder.setText(R.id.order_time_second_hint, "取消时间")
                        viewHolder.setText(R.id.order_time_second, TimeUtil.formatDateTime(it))
                        viewHolder.setVisible(R.id.order_time_second_hint, true)
                        viewHolder.setVisible(R.id.order_time_second, true)
                    }
                }
                "HANDLED" -> {
                    // HANDLED puts the appeal time in the second row and the handling time in the
                    // third.
                    orderInfo.appealTime?.let {
                        viewHolder.setText(R.id.order_time_second_hint, "申诉时间")
                        viewHolder.setText(R.id.order_time_second, TimeUtil.formatDateTime(it))
                        viewHolder.setVisible(R.id.order_time_second_hint, true)
                        viewHolder.setVisible(R.id.order_time_second, true)
                    }
                    orderInfo.appealCompleteTime?.let {
                        viewHolder.setText(R.id.order_time_third_hint, "处理时间")
                        viewHolder.setText(R.id.order_time_third, TimeUtil.formatDateTime(it ))
                        viewHolder.setVisible(R.id.order_time_third_hint, true)
                        viewHolder.setVisible(R.id.order_time_third, true)
                    }
                }
                "APPEALING" -> {
                    // APPEALING shows only the appeal time, because handling has not finished.
                    orderInfo.appealTime?.let {
                        viewHolder.setText(R.id.order_time_second_hint, "申诉时间")
                        viewHolder.setText(R.id.order_time_second, TimeUtil.formatDateTime(it ))
                        viewHolder.setVisible(R.id.order_time_second_hint, true)
                        viewHolder.setVisible(R.id.order_time_second, true)
                    }
                }
                else -> Unit
            }
        }
    }

    companion object {
        /**
         * Compared against requestWhat in onRequestSuccessOnUI to pick out the order-detail
         * result.
         */
        private const val REQUEST_ORDER_DETAIL = 1018

    }
}
