// 示例 JS 桥（替身）：H5 页面经它与应用通信，这里只留一个空的桥对象。
window.WebViewJavascriptBridge = window.WebViewJavascriptBridge || { callHandler: function () {}, registerHandler: function () {} };
