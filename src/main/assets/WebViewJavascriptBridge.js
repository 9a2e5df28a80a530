// 内置 JS 桥：H5 页面经 window.TTJSBridge.TZJSBridge({cmd, req, callbackName}) 与应用通信。
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var seq = 0;
    window.WebViewJavascriptBridge = {
        callHandler: function (cmd, req, callback) {
            var name = null;
            if (typeof callback === 'function') {
                name = '__tzjsb_cb_' + (++seq);
                window[name] = function (data) {
                    delete window[name];
                    callback(typeof data === 'string' ? JSON.parse(data) : data);
                };
            }
            return window.TTJSBridge.TZJSBridge(JSON.stringify({cmd: cmd, req: req || {}, callbackName: name}));
        },
        registerHandler: function () {}
    };
})();
