/*
 * Shows the appeal record for one prop order as a single-item list. onCreate reads the order id
 * from the extra_order_id argument, and onActivityCreated starts the refresh indicator and
 * requests the record. A 1021 response becomes the only entry in dataList, and pull-to-refresh is
 * then switched off. The inner OrderItemBinder fills the item layout from PropsOrderInfo. Its
 * ImageGridAdapter shows the buyer's appeal pictures and the appeal result pictures in two grids,
 * and each grid opens a full-size pager on tap.
 */
package com.fenrelor.syb.client.trade.props

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.syb.app.toolbar.fragment.SimpleMultiTypeListFragment
import com.fenrelor.syb.model.PropsOrderInfo
import com.fenrelor.syb.widget.list.TTDataListView
import com.fenrelor.ttwj.R
import java.util.LinkedHashMap
import unnamed.AppealRecordClickListener
import unnamed.BaseRecyclerAdapter
import unnamed.BaseViewHolder
import unnamed.ImageLoader
import unnamed.ImageUrlBuilder
import unnamed.PropsService
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.StringUtils2
import unnamed.ToggleStateHolder
import unnamed.TitleBarConfig
import unnamed.UiUtils

class PropsAppealRecordFragment : SimpleMultiTypeListFragment<TitleBarConfig>(), View.OnClickListener {

    /**
     * Set once in onCreate. It may stay null or empty and is still sent by requestData.
     */
    private var orderId: String? = null

    public override fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>> {

        return LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>().apply {
            put(PropsOrderInfo::class.java, OrderItemBinder())
        }
    }

    override fun createToolBar(activity: FragmentActivity): TitleBarConfig {
        return TitleBarConfig(activity)
    }

    override fun configTitleBar(se: TitleBarConfig?) {
        super.configTitleBar(se)
        se?.setTitle("申诉记录")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the host activity is finished and onCreate returns before orderId is
        // read.
        if (arguments == null) {
            finishActivity()
            return
        }

        orderId = arguments!!.getString("extra_order_id")
        // An empty id only triggers a toast; the fragment carries on, and onActivityCreated still
        // sends the request with it.
        if (TextUtils.isEmpty(orderId)) {
            UiUtils.showToast(context, ResourceUtil.getString(com.fenrelor.syb.R.string.error_argument_hint))
        }
    }


    override fun obtainTTDataList(view: View?): TTDataListView {
        val recyclerView = view!!.findViewById<View>(R.id.recycler_view) as TTDataListView
        recyclerView.getRecyclerView().setBackgroundColor(ResourceUtil.getColor(com.fenrelor.syb.R.color.white))
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Shows the refresh indicator while the single appeal record request is in flight.
        startRefresh()
        requestData()
    }

    override fun onListRefresh(dataList: List<*>) {

    }

    override fun onRequestSuccessOnUI(response: ToggleStateHolder, requestCode: Int) {
        super.onRequestSuccessOnUI(response, requestCode)
        if (requestCode == 1021) {
            val info = response.data as PropsOrderInfo
            updateData(info)
        }
    }

    override fun onClick(v: View) {

    }

    private fun updateData(info: PropsOrderInfo) {

        //申诉记录 不允许下拉刷新
        setRefreshEnable(false)

        // Clearing and then adding keeps the list at exactly one entry, even if several responses
        // arrive.
        dataList.clear()
        dataList.add(info)
        onDataChanged()
    }

    private fun requestData() {
        ServiceLocator.protocol(PropsService::class.java)
                .requestPropsAppealRecord(orderId)
    }

    override fun getLayoutResId(): Int {
        return com.fenrelor.syb.R.layout.view_full_list
    }

    inner class OrderItemBinder : BaseRecyclerAdapter<PropsOrderInfo, BaseViewHolder>() {
        /**
         * Reference to the outer fragment, exposed as a plain Java field.
         */
        @JvmField val owner: PropsAppealRecordFragment = this@PropsAppealRecordFragment
        var buyerImageAdapter: ImageGridAdapter? = null
        var sellerImageAdapter: ImageGridAdapter? = null

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
            val view = inflater.inflate(com.fenrelor.syb.R.layout.item_props_appeal_record, parent, false)
            return BaseViewHolder(view)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, item: PropsOrderInfo) {
            val picUrl = item.picUrl
            // Only the first comma-separated URL is used as the cover, e.g. "a.jpg,b.jpg" gives
            // "a.jpg"; a value without commas is used whole.
            val image = picUrl.split(",")[0]
            ServiceLocator.protocol(ImageLoader::class.java)
                    .loadGameIcon(context, ImageUrlBuilder.thumbnailUrl75Alt(image), holder.getView(R.id.cover))

            // The click listener is given the binder itself, not the fragment.
            holder.setOnClickListener(R.id.rule, AppealRecordClickListener(this))
            holder.setText(skin.support.R.id.title, item.goodsTitle)
            holder.setText(R.id.merchant, ResourceUtil.formatString(com.fenrelor.syb.R.string.props_merchant_hint, item.businessUserName))
            holder.setText(R.id.delivery_time_hint, ResourceUtil.formatString(com.fenrelor.syb.R.string.delivery_time_hint_v2, item.deliveryDays))
            holder.setText(R.id.price, ResourceUtil.formatString(com.fenrelor.syb.R.string.rmb_price_hint, StringUtils2.formatFloat(item.unitPrice)))
            // total_props_hint is formatted with the quantity and price and passed through
            // Html.fromHtml, so the string resource may contain markup.
            holder.setText(R.id.total, Html.fromHtml(ResourceUtil.formatString(com.fenrelor.syb.R.string.total_props_hint, item.buyNum, StringUtils2.formatFloat(item.price))))
            //状态设置
            when(item.status){
                "WAIT_DELIVER" ->{
                    // seller_group is shown only for FINISHED and HANDLED. A status not listed in
                    // this when sets neither the status text nor the group visibility.
                    holder.setVisible(com.fenrelor.syb.R.id.seller_group, false)
                    holder.setText(R.id.status, "待发货")
                }
                "DELIVERED" ->{
                    holder.setVisible(com.fenrelor.syb.R.id.seller_group, false)
                    holder.setText(R.id.status, "已发货")
                }
                "APPEALING" ->{
                    holder.setVisible(com.fenrelor.syb.R.id.seller_group, false)
                    holder.setText(R.id.status, "申诉中")
                }
                "FINISHED" ->{
                    holder.setVisible(com.fenrelor.syb.R.id.seller_group, true)
                    holder.setText(R.id.status, "已完成")
                }
                "WAIT_HANDLE" ->{
                    holder.setVisible(com.fenrelor.syb.R.id.seller_group, false)
                    holder.setText(R.id.status, "待处理")
                }
                "HANDLED" ->{
                    holder.setVisible(com.fenrelor.syb.R.id.seller_group, true)
                    holder.setText(R.id.status, "已处理")
                }
                "CANCELED" ->{
                    holder.setVisible(com.fenrelor.syb.R.id.seller_group, false)
                    holder.setText(R.id.status, "已取消")
                }
            }


            holder.setText(com.fenrelor.syb.R.id.appeal_desc, item.buyerAppealReason)
            holder.setText(com.fenrelor.syb.R.id.appeal_contact, item.buyerContactInfo)

            // A fresh adapter is built on every bind, so the grid never keeps URLs from a previous
            // item.
            val pics = item.buyerAppealPic.split(",")
            buyerImageAdapter = ImageGridAdapter()
            buyerImageAdapter!!.addImages(pics)
            val buyerImg = holder.getView<GridView>(com.fenrelor.syb.R.id.buyer_img)
            buyerImg.adapter = buyerImageAdapter

            // appealResultPic may be null. strings then stays null and addImages returns early,
            // which leaves the seller grid empty.
            val buyerAppealPic = item.appealResultPic
            var strings: List<String>? = null
            if (buyerAppealPic != null) {
                strings = buyerAppealPic.split(",")
            }

            sellerImageAdapter = ImageGridAdapter()
            sellerImageAdapter!!.addImages(strings)
            val sellerImg = holder.getView<GridView>(com.fenrelor.syb.R.id.seller_img)
            sellerImg.adapter = sellerImageAdapter


            var appealResult = item.appealResult
            if (appealResult == null) {
                // Fallback text shown when no appeal result exists yet.
                appealResult = "暂无"
            }

            holder.setText(com.fenrelor.syb.R.id.appeal_result, appealResult)
        }

        /**
         * Read-only image grid. URLs are only ever appended, and each cell shows a thumbnail with
         * the add control gone and the delete control invisible. Tapping a cell opens the full
         * list at that position.
         */
        inner class ImageGridAdapter : BaseAdapter(), View.OnClickListener {

            private val imageUrls = ArrayList<String>()

            /**
             * Every item returns id 0, so ids cannot tell cells apart.
             */
            override fun getItemId(i: Int): Long {
                return 0
            }

            override fun getViewTypeCount(): Int {
                return 1
            }

            /**
             * Null input is ignored. Otherwise the URLs are appended to any already held, and the
             * grid is told to redraw.
             */
            fun addImages(urls: List<String>?) {
                if (urls == null) {
                    return
                }

                imageUrls.addAll(urls)
                notifyDataSetChanged()
            }

            override fun getCount(): Int {
                return imageUrls.size
            }

            override fun getItem(i: Int): Any {
                return imageUrls[i]
            }

            override fun getView(i: Int, convertView: View?, parent: ViewGroup): View {
                var view: View? = convertView
                val holder: ImageItemHolder

                // A new cell is inflated and its views are cached in a holder stored under the
                // holder tag. A recycled cell gets that holder back instead of looking its views
                // up again.
                if (view == null) {
                    holder = ImageItemHolder()
                    view = LayoutInflater.from(context)
                            .inflate(com.fenrelor.syb.R.layout.item_trade_fill_image_list, parent, false)

                    holder.picture = view!!.findViewById<View>(com.fenrelor.syb.R.id.picture) as SimpleDraweeView

                    holder.delete = view.findViewById(com.fenrelor.syb.R.id.delete)
                    holder.add = view.findViewById(com.fenrelor.syb.R.id.add)

                    view.setTag(com.fenrelor.syb.R.id.holder, holder)
                } else {
                    holder = view.getTag(com.fenrelor.syb.R.id.holder) as ImageItemHolder
                }

                val url = imageUrls[i]
                // Thumbnails are loaded without a placeholder, through the shared ImageLoader
                // service.
                ServiceLocator.protocol(ImageLoader::class.java).loadIconWithoutPlaceHolder(context, ImageUrlBuilder.thumbnailUrl65Third(url), holder.picture)
                holder.picture!!.visibility = View.VISIBLE

                // The position tag is rewritten on every bind, so a recycled cell reports its
                // current index to onClick.
                holder.picture!!.setTag(com.fenrelor.syb.R.id.position, i)
                holder.picture!!.setOnClickListener(this)

                holder.add!!.visibility = View.GONE
                // INVISIBLE hides the delete control but keeps its space in the layout, unlike
                // GONE on add.
                holder.delete!!.visibility = View.INVISIBLE

                return view!!
            }

            override fun onClick(v: View) {

                val id = v.id

                if (id == com.fenrelor.syb.R.id.picture) {
                    // The pager gets the whole URL list plus the tapped index; e.g. tapping the
                    // third cell opens it at position 2.
                    val position = v.getTag(com.fenrelor.syb.R.id.position) as Int
                    ServiceLocator.protocol(ImageLoader::class.java).openBigImgPager(activity, imageUrls, position)
                }
            }

            /**
             * Caches the three child views of one grid cell, so getView looks them up only once.
             */
            internal inner class ImageItemHolder {
                var add: View? = null
                var picture: SimpleDraweeView? = null
                var delete: View? = null
            }
        }
    }
}
