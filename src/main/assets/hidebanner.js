/* Run by BooGoBrowser when a page has loaded: inside the app, hide the web pages' own
   "open in app / download the app" banners. */
(function () {
    var selectors = ['.app-banner', '#app-banner', '.download-banner', '#download-banner',
        '.open-app-banner', '[data-role="app-banner"]'];
    for (var i = 0; i < selectors.length; i++) {
        var nodes = document.querySelectorAll(selectors[i]);
        for (var j = 0; j < nodes.length; j++) {
            nodes[j].style.display = 'none';
        }
    }
})();
