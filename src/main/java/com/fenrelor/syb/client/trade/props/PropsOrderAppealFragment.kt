/*
 * Shows an appeal form for one props order. onCreate copies the order details from the fragment
 * arguments into fields, and onActivityCreated fills the summary views from them, computes the
 * total price and attaches the grid adapter and click listeners. The adapter's add cell opens an
 * album dialog. The picked images come back through onActivityResult and are appended to the
 * adapter's path list, which the grid renders as thumbnails plus a trailing add cell. A back press
 * is always consumed and shows a confirm dialog instead of leaving directly.
 */
package com.fenrelor.syb.client.trade.props

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.fenrelor.syb.R
import com.fenrelor.syb.app.toolbar.fragment.TextTitleBarWithTStyleFragment
import com.fenrelor.syb.widget.ClearableEditText
import com.fenrelor.syb.widget.recycler.MyGridView
import com.fenrelor.syb.widget.roundview.RoundTextView
import java.math.BigDecimal
import unnamed.BackPressable
import unnamed.DialogBuilder3
import unnamed.DialogHelper
import unnamed.ImageLoader
import unnamed.ImagePicker
import unnamed.ImagePickerCallback
import unnamed.ImageUrlBuilder
import unnamed.AppealDialogClickListener
import unnamed.AppealSubmitClickListener
import unnamed.CollectionUtil
import unnamed.PageTracker
import unnamed.ResourceUtil
import unnamed.RuleClickListener
import unnamed.ServiceLocator
import unnamed.TitleBarConfig
import unnamed.UiUtils

class PropsOrderAppealFragment : TextTitleBarWithTStyleFragment(), BackPressable {
    /**
     * Set from the "extra_order_id" argument; an empty value only raises a toast and the form
     * still opens.
     */
    @JvmField var propsOrderId: String = ""
    var title: String = ""
    var url: String = ""
    var merchant: String = ""
    var deliveryDay: Int = 0 // 发货时效
    var singlePrice: Float = 0.toFloat()
    var num: Int = 0
    /**
     * Null until onActivityCreated creates it, so picker results arriving earlier are dropped by
     * the safe call below.
     */
    @JvmField var mAdapter: ImageAdapter? = null

    override fun createToolBar(activity: FragmentActivity): TitleBarConfig {
        return TitleBarConfig(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.props_order_appeal, container, false)
    }


    override fun onPause() {
        PageTracker.onPageEnd(context, this.myTag)
        super.onPause()
    }

    override fun onResume() {
        PageTracker.onPageStart(context, this.myTag)
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the host activity is finished and every field keeps its default value.
        if (arguments == null) {
            finishActivity()
            return
        }

        // Each string key is force-unwrapped, so a missing "extra_order_id", "extra_title", "url"
        // or "merchant" throws here instead of falling back to a default.
        propsOrderId = arguments!!.getString("extra_order_id")!!
        title = arguments!!.getString("extra_title")!!
        url = arguments!!.getString("url")!!
        merchant = arguments!!.getString("merchant")!!
        deliveryDay = arguments!!.getInt("delivery_day", 0)
        singlePrice = arguments!!.getFloat("price", 0f)
        num = arguments!!.getInt("num", 0)
        // Only warns the user; onCreate does not return or finish here.
        if (TextUtils.isEmpty(propsOrderId)) {
            UiUtils.showToast(context, ResourceUtil.getString(R.string.error_argument_hint))
        }
    }

    override fun configTitleBar(se: TitleBarConfig?) {
        if (se != null) {
            se.setTitleText("订单申诉")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        val editContent = view!!.findViewById<ClearableEditText>(R.id.edit_content)
        editContent!!.setDelBtnEnable(false)


        // url may hold several comma-separated addresses and only the first one becomes the cover;
        // without a comma the whole string is used.
        val firstUrl = this.url.split(",")[0]
        ServiceLocator.get(ImageLoader::class.java).loadGameIcon(context, ImageUrlBuilder.thumbnailUrl75Alt(firstUrl), view!!
            .findViewById<SimpleDraweeView>(R.id.cover))

        val titleText = view!!.findViewById<TextView>(R.id.title)
        titleText!!.setText(title)

        val merchantText = view!!.findViewById<TextView>(R.id.merchant)
        merchantText!!.setText(ResourceUtil.format(R.string.props_merchant_hint, merchant))

        val deliveryTimeHintText = view!!.findViewById<TextView>(R.id.delivery_time_hint)
        deliveryTimeHintText!!.setText(ResourceUtil.format(R.string.delivery_time_hint_v2, deliveryDay))

        val priceText = view!!.findViewById<TextView>(R.id.price)
        priceText!!.setText(ResourceUtil.format(R.string.rmb_price_hint, singlePrice.toString()))

        val totalText = view!!.findViewById<TextView>(R.id.total)

        // Building BigDecimal from the float's string form keeps the printed decimal digits
        // exactly, avoiding binary float error. For example, price 2.0 and num 3 give "6.0", which
        // becomes "6", while 1.5 and 3 give "4.5", which is left as is.
        val obtain = BigDecimal(singlePrice.toString())
        var totalString = obtain.multiply(BigDecimal(num.toString())).toString()

        // Drop a zero fraction so whole amounts show without decimals
        totalString = totalString.removeSuffix(".00")
        totalString = totalString.removeSuffix(".0")
        // The formatted resource is parsed as HTML, so any tags in it are rendered rather than
        // shown as text.
        totalText!!.setText(Html.fromHtml(ResourceUtil.format(R.string.total_props_hint, num, totalString)))

        val rule = view!!.findViewById<TextView>(R.id.rule)
        rule!!.setOnClickListener(RuleClickListener(this))
        mAdapter = ImageAdapter()
        val imgListView = view!!.findViewById<MyGridView>(R.id.img_list_view)
        imgListView!!.setAdapter(mAdapter)
        val submit = view!!.findViewById<RoundTextView>(R.id.submit_appeal)
        submit!!.setOnClickListener(AppealSubmitClickListener(this))
    }


    internal fun openAlbum() {
        DialogHelper.open(activity, DialogHelper.DialogType.ALBUM, ImagePickerCallback(this))

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results carrying request code 188 are handled; every other result is
        // ignored after the super call.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {

            val images = ImagePicker.obtainResult(data)
            if (CollectionUtil.isEmpty(images)) {
                return
            }
            val paths = ArrayList<String>()
            // The compressed file path of each picked image is stored, not the original.
            for (image in images) {
                paths.add(image.compressPath)
            }
            mAdapter?.addImages(paths)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returning true consumes the back press, so the screen is left only through the dialog's
     * positive listener.
     */
    override fun onBackPressed(activity: Activity): Boolean {
        DialogBuilder3.create(this.activity, getString(R.string.alert_back_no_save)).setPositiveButton(null, AppealDialogClickListener(this)).show()
        return true
    }


    /**
     * Backs the image grid with a list of local paths and serves two view types: image cells and a
     * single add cell. One listener, this adapter, handles clicks on add, delete and picture
     * views.
     */
    inner class ImageAdapter : BaseAdapter(), View.OnClickListener {
        private val itemTypeImage = 0
        private val itemTypeAdd = 1
        private val imagePaths: ArrayList<String> = ArrayList()


        fun getImagePaths(): ArrayList<String> {
            return imagePaths
        }

        /**
         * While fewer than six paths are held, one extra cell is added for the add button; for
         * example, 2 paths give 3 cells, and 6 or more give one cell per path.
         */
        override fun getCount(): Int {
            return if (imagePaths.size >= 6) {
                imagePaths.size
            } else imagePaths.size + 1
        }

        override fun getItem(position: Int): Any {
            return imagePaths[position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getViewTypeCount(): Int {
            return 2
        }

        /**
         * Must agree with getCount: the add type is returned only for the extra last position, and
         * only while the list holds fewer than six paths.
         */
        override fun getItemViewType(position: Int): Int {
            return if (imagePaths.size >= 6) {
                itemTypeImage
            } else {
                if (position < imagePaths.size) {
                    itemTypeImage
                } else {
                    itemTypeAdd
                }
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            var view: View?
            var holder: Holder
            // A new cell keeps its Holder under the R.id.holder tag, so recycled cells skip the
            // findViewById lookups.
            if (convertView == null) {
                holder = Holder()
                view = LayoutInflater.from(context).inflate(R.layout.item_trade_fill_image_list, parent, false)
                holder.setImageView(view.findViewById<View>(R.id.picture) as SimpleDraweeView)
                holder.setDeleteView(view.findViewById(R.id.delete))
                holder.setAddView(view.findViewById(R.id.add))
                view.setTag(R.id.holder, holder)
            } else {
                view = convertView
                holder = view.getTag(R.id.holder) as Holder
            }

            // Visibilities are set on every bind because a recycled cell may last have shown the
            // other view type.
            if (getItemViewType(position) == itemTypeAdd) {
                holder.getAddView()!!.setOnClickListener(this)
                holder.getAddView()!!.visibility = View.VISIBLE
                holder.getImageView()!!.visibility = View.GONE
                holder.getDeleteView()!!.visibility = View.GONE
            } else {
                val url = imagePaths[position]

                ServiceLocator.get(ImageLoader::class.java).loadIconWithoutPlaceHolder(context, url, holder.getImageView())
                holder.getImageView()!!.visibility = View.VISIBLE
                // The position and path are stored on the views so that onClick can act on the
                // right entry without a lookup.
                holder.getImageView()!!.setTag(R.id.position, position)
                holder.getImageView()!!.setTag(R.id.tag_container, url)
                holder.getImageView()!!.setOnClickListener(this)//点击图片预览
                holder.getAddView()!!.visibility = View.GONE
                holder.getDeleteView()!!.setTag(R.id.position, position)
                holder.getDeleteView()!!.setOnClickListener(this)
            }
            return view!!
        }

        /**
         * Dispatches on the clicked view's id, since every cell shares this single listener.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.add -> openAlbum()
                R.id.delete -> {
                    // The position comes from the last bind; the bounds check guards against a tag
                    // that no longer matches the list after removals.
                    val pos = v.getTag(R.id.position) as Int
                    if (pos < imagePaths.size) {
                        imagePaths.removeAt(pos)
                        notifyDataSetChanged()
                    }
                }
                R.id.picture -> {
                    val url = v.getTag(R.id.tag_container) as String?
                    if (url != null) {
                        ServiceLocator.get(ImageLoader::class.java).openBigImgPager(activity, "file://$url")
                    }
                }
            }
        }

        /**
         * A null list is ignored. No cap is applied here, so the list can grow past six, in which
         * case the add cell simply stops appearing.
         */
        fun addImages(list: List<String>?) {
            if (list == null) {
                return
            }
            imagePaths.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Caches the picture, delete and add views of one grid cell so they are looked up once, when
     * the cell is inflated.
     */
    internal class Holder {
        private var imageView: SimpleDraweeView? = null
        private var deleteView: View? = null
        private var addView: View? = null

        fun setImageView(imageView: SimpleDraweeView?) {
            this.imageView = imageView
        }

        fun getDeleteView(): View? {
            return deleteView
        }

        fun getImageView(): SimpleDraweeView? {
            return imageView
        }

        fun getAddView(): View? {
            return addView
        }

        fun setDeleteView(deleteView: View?) {
            this.deleteView = deleteView
        }

        fun setAddView(addView: View?) {
            this.addView = addView
        }
    }
}
