/*
 * Builds a list screen around a TTDataListView: the layout is inflated once, either lazily in
 * onCreateViewLazy or directly in onCreateView, and a ListPresenter is bound to that view with the
 * shared dataList and the subclass's class-to-adapter pairs. Subclasses fill dataList and then
 * call onDataChanged or setDataListAndRefresh, which first switch among the list, empty and fail
 * states and then push the items to the presenter, diffing when a DiffCallback is supplied.
 * Load-more requests pass through onLoadMoreRequested, guarded by mLoading, which
 * onRequestCompletedOnUI clears. Empty and fail views are attached only once the fragment is
 * added, and switchUI can show those states only after such views exist.
 */
package com.fenrelor.syb.app.toolbar.fragment

import android.os.Bundle
import android.support.annotation.LayoutRes
import android.support.v4.app.FragmentActivity
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.fenrelor.syb.R
import com.fenrelor.syb.widget.list.TTDataListView

import unnamed.BaseRecyclerAdapter
import unnamed.CompletedResult
import unnamed.DiffCallback
import unnamed.DiffHelper
import unnamed.FragmentBackClickListener
import unnamed.ListAdapter
import unnamed.ListPresenter
import unnamed.ListRefreshListener
import unnamed.ListUtils
import unnamed.LoadMoreView
import unnamed.ResourceUtil
import unnamed.TitleBar
import unnamed.runBlockingTask

/**
 * TTDataList的最简封装，适用于大部分列表
 *
 * 模版
 * 1、刷新控制
 * 2、loadMore控制
 *
 */
@Suppress("UNCHECKED_CAST")
abstract class SimpleMultiTypeListFragment<T : TitleBar<*>> : BaseToolbarFragment<T>(),
    ListAdapter.LoadMoreListener {

  /**
   * In lazy mode the root view is built here with no parent container and then handed to
   * setContentView.
   */
  override fun onCreateViewLazy(savedInstanceState: Bundle?) {
    super.onCreateViewLazy(savedInstanceState)
    val layoutInflater = LayoutInflater.from(context)
    initRootView(layoutInflater, null)
    setContentView(rootView)
  }

  /**
   * Set only through initRootView or mRootView; stays null until the layout has been inflated.
   */
  var rootView: View? = null
    private set
  @LayoutRes
  abstract fun getLayoutResId(): Int

  /**
   * Receives the freshly inflated root, so the subclass can find its list view inside that layout.
   */
  abstract fun obtainTTDataList(rootView: View?): TTDataListView

  open fun getCustomLoadMoreView(): LoadMoreView? {
    return null
  }

  /**
   * 是否切换为section模式
   */
  open fun changeToSectionMode(): Boolean = false

  /**
   * 列表装饰类型，默认-1
   */
  open fun listDecorationType(): Int = -1

  /**
   * 子类需要支持的类型
   */
  abstract fun getClassProvider(): LinkedHashMap<Class<*>, BaseRecyclerAdapter<*, *>>?

  open fun onGetDiffCallback(): DiffCallback<Any>? = null

  /**
   * 刷新回调
   */
  abstract fun onListRefresh(data: List<*>)

  /**
   * 加载更多回调
   */
  open fun onListLoadMore(data: List<*>) {

  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * View-state codes shared by currentViewType and switchUI; the fragment starts in the list
   * state.
   */
  private val failViewType = 1
  private val emptyViewType = 0
  private val listViewType = 2
  var currentViewType = listViewType
    private set

  private var presenter: ListPresenter? = null
  fun getPresenter() = presenter

  /**
   * Passed to the presenter at init; setDataListAndRefresh may later replace it with a different
   * list object.
   */
  var dataList: MutableList<Any>
  private var dataListView: TTDataListView? = null
  fun getDataListView() = dataListView
  private var failView: View? = null
  private var emptyView: View? = null
  /**
   * Alias for rootView that lets callers assign it despite rootView's private setter.
   */
  var mRootView: View?
    set(value) {
      rootView = value
    }
    get() = rootView

  init {
    dataList = mutableListOf()
  }

  override fun configTitleBar(titleBar: T?) {
    titleBar?.setBackClickListener(FragmentBackClickListener(this))
  }

  open fun onClickNavBack() {
  }

  override fun createToolBar(activity: FragmentActivity): T? = null

  /**
   * 初始化rootView,配置列表
   */
  private fun initRootView(inflater: LayoutInflater, container: ViewGroup?) {
    // Inflated with attachToRoot false, because the fragment returns this view or sets it as
    // content itself.
    rootView = inflater.inflate(getLayoutResId(), container, false)
    dataListView = obtainTTDataList(rootView)
    if (null == dataListView) {
      throw IllegalArgumentException("SimpleMultiTypeListFragment：请传入DataListView的引用")
    } else {
      // The presenter is bound to the list before adapters are registered and before the diff
      // callback is read.
      presenter = ListPresenter(dataListView!!)
      presenter!!.initList(
        dataList,
        getCustomLoadMoreView(),
        changeToSectionMode(),
        listDecorationType()
      )
      presenter!!.setRefreshListener(ListRefreshListener(this))
      // Pairs are registered in the map's insertion order; the casts are unchecked, so each
      // adapter must match its class.
      getClassProvider()?.let {
        if (it.isNotEmpty()) {
          for (mutableEntry in it) {
            presenter!!.register(mutableEntry.key as Class<Any>, mutableEntry.value as BaseRecyclerAdapter<Any, *>)
          }
        }
      }
      // Read once per layout setup, so the callback in use is whatever onGetDiffCallback returned
      // at that moment.
      diffCallback = onGetDiffCallback()
    }
  }

  private var diffCallback: DiffCallback<Any>? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Without lazy loading the view is inflated on the first call and the same rootView is
    // returned on later calls.
    if (needLazyLoad()) {
      return super.onCreateView(inflater, container, savedInstanceState)
    } else {
      if (null == rootView) {
        initRootView(inflater, container)
      }
      return rootView
    }
  }

  fun getAdapter(): ListAdapter? {
    return presenter?.getAdapter()
  }

  fun setRefreshEnable(refreshEnable: Boolean) {
    dataListView?.setRefreshEnable(refreshEnable)
  }

  fun openLoadMore() {
    presenter?.getAdapter()?.setOnLoadMoreListener(this)
  }

  /**
   * 是否正在load
   */
  var mLoading: Boolean = false

  /**
   * 调这个方法，表示不再加载更多
   */
  fun loadMoreEnd(isShowEmpty: Boolean) {
    presenter?.getAdapter()?.loadMoreEnd(isShowEmpty)
  }

  /**
   * loadMore 失败时调用
   */
  fun loadMoreFail() {
    presenter?.getAdapter()?.loadMoreFail()
  }

  fun loadMoreCompleted() {
    presenter?.getAdapter()?.loadMoreComplete()
  }

  /**
   * A request that arrives while a load is pending only completes the indicator. For example, two
   * triggers before a response: the first calls onListLoadMore, the second calls
   * loadMoreCompleted.
   */
  override fun onLoadMoreRequested() {
    if (!mLoading) {
      mLoading = true
      onListLoadMore(dataList)
    } else {
      loadMoreCompleted()
    }
  }

  /**
   * Ends both the load-more guard and the refresh indicator after a request finishes.
   */
  override fun onRequestCompletedOnUI(response: CompletedResult, code: Int) {
    mLoading = false
    notifyRefreshFinish()
  }

  /**
   * 直接通知刷新完成，在请求没有完成的情况下
   */
  fun notifyRefreshFinish() {
    presenter?.setRefreshFinish()
  }

  fun startRefresh() {
    presenter?.startRefresh()
  }

  /**
   * 添加数据
   */
  fun addData(obj: Any) {
    dataList.add(obj)
  }

  fun addDataAll(list: List<Any>) {
    dataList.addAll(list)
  }

  /**
   *  数据清理
   */
  fun clearData() {
    dataList.clear()
  }

  /**
   * Pushes the whole list to the presenter without diffing.
   */
  fun onInnerDataChange() {
    presenter?.updateData(dataList)
  }

  private fun onInnerDataChange(oldDataList: List<Any>) {
    // With a callback, the adapter gets the new list and only the changes between old and new are
    // dispatched; otherwise the full list goes to the presenter.
    if (diffCallback != null) {
      with(diffCallback) {
        this?.setOldList(oldDataList)
        this?.setNewList(dataList)
        getAdapter()?.setData(dataList)
        this?.let {
          DiffHelper.dispatchUpdates(it, getAdapter())
        }
      }

    } else {
      presenter?.updateData(dataList)
    }
  }

  /**
   * Switches to the empty view when the list is empty (as MultiTypeListActivity.onDataChanged does),
   * then pushes the list.
   */
  fun onDataChanged() {
    // The state switch runs first; moving into the empty state clears dataList through onEmptyData
    // before the push.
    checkDataListAndSwitchUi(dataList)
    runBlockingTask {
      onInnerDataChange()
    }
  }

  /**
   * 设置空页面
   */
  @JvmOverloads
  fun setEmptyView(emptyHint: String, emptyViewInRootView: Boolean = false) {
    // Builds a centred gray hint text; the default layout params make it fill its parent.
    setEmptyView(TextView(context).apply {
      gravity = Gravity.CENTER
      text = emptyHint
      setTextColor(ResourceUtil.getColor(R.color.d_gray_2))
      setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtil.getDimension(R.dimen.text_size_t5))
    }, emptyViewInRootView)
  }

  fun setEmptyView(view: View, emptyViewInRootView: Boolean) {
    // Chooses whether the overlay sits over the whole root layout or only inside the list view.
    if (emptyViewInRootView) {
      setEmptyViewInRootView(view, generateDefaultParams())
    } else {
      setEmptyViewInList(view, generateDefaultParams())
    }
  }

  fun setEmptyViewInRootView(view: View, params: FrameLayout.LayoutParams) {
    // Before the fragment is added this call does nothing, and no empty view is stored.
    if (isAdded) {
      this.emptyView = view
      ((rootView as ViewGroup).addView(this.emptyView, params))
      hideView(this.emptyView)
    }
  }

  fun setEmptyViewInList(view: View, params: FrameLayout.LayoutParams) {
    if (isAdded) {
      this.emptyView = view
      this.dataListView?.addView(this.emptyView, params)
      hideView(this.emptyView)
    }
  }

  fun setFailView(failHint: String) {
    setFailView(TextView(context).apply {
      gravity = Gravity.CENTER
      text = failHint
    })
  }

  @JvmOverloads
  fun setFailView(
    view: View,
    params: FrameLayout.LayoutParams = generateDefaultParams()
  ) {
    if (isAdded) {
      this.failView = view
      this.dataListView?.addView(this.failView, params)
      hideView(this.failView)
    }
  }

  open fun generateDefaultParams(): FrameLayout.LayoutParams {
    return FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT
    ).also {
      it.gravity = Gravity.CENTER
    }
  }

  fun showFailView() {
    switchUI(failViewType)
  }

  private fun hideView(ve: View?) {
    if (null != ve) {
      ve.visibility = View.GONE
    }
  }

  /**
   * Returns false for a missing view, which lets switchUI skip state changes it cannot display.
   */
  private fun showView(ve: View?): Boolean {
    return if (null != ve) {
      ve.visibility = View.VISIBLE
      true
    } else {
      false
    }
  }

  fun showEmptyView() {
    switchUI(emptyViewType)
  }

  internal fun checkDataListAndSwitchUi(dataList: List<*>?) {
    // Null counts as empty, and switchUI runs only when the state actually changes. For example,
    // an empty list shown while in the list state leads to switchUI(0).
    if (dataList == null || dataList.isEmpty()) {
      if (currentViewType != emptyViewType) {
        switchUI(emptyViewType)
      }
    } else {
      if (currentViewType != listViewType) {
        switchUI(listViewType)
      }
    }
  }

  /**
   * Clears the items and pushes the empty list without diffing.
   */
  fun onEmptyData() {
    dataList.clear()
    onInnerDataChange()
  }

  fun setDataListAndRefresh(dataList: List<Any>?) {
    // If the new list is empty and an empty view exists, the current list is already cleared by
    // this point. A non-null argument becomes the new dataList, and the previous object serves as
    // the old side of the diff; null clears the current list in place.
    checkDataListAndSwitchUi(dataList)
    val oldDataList = this.dataList
    if (dataList != null) {
      this.dataList = ListUtils.asMutableList(dataList)

    } else {
      oldDataList.clear()
    }
    onInnerDataChange(oldDataList)
  }

  fun switchUI(viewType: Int) {
    when {
      // Empty and fail states apply only when their view exists; each also clears the data and
      // hides the other overlay.
      viewType == emptyViewType -> if (showView(emptyView)) {
        currentViewType = emptyViewType
        onEmptyData()
        hideView(failView)
      }
      viewType == failViewType -> if (showView(failView)) {
        currentViewType = failViewType
        onEmptyData()
        hideView(emptyView)
      }
      // The list state needs no view check and always hides both overlays.
      viewType == listViewType -> {
        currentViewType = listViewType
        showView(dataListView)
        hideView(emptyView)
        hideView(failView)
      }
    }
  }
}
