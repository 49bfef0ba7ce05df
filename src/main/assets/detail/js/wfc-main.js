// The article page's own script (named by PreloadWebView's template): once setData (app.js) has shown the
// article, it hands the article's pictures, videos, #topic# and @name to the app's bridge (wfc, JavaScriptBridge)
// as its methods read them. app.js comes after this script, so setData is taken once the page is parsed.
document.addEventListener('DOMContentLoaded', function () {
  var show = window.setData;
  window.setData = function (article) {
    show(article);
    Vue.nextTick(bindArticle);
  };
});

// the app's own patterns of a topic and a name (StringUtils)
var MARKS = /#[^#]+#|@[^\s:#@\/]+/g;

function bindArticle() {
  var article = document.getElementById('article');
  if (!article) return;
  // pictures: the list first, then a tap opens the viewer at the picture's index
  var images = article.getElementsByTagName('img');
  var list = [];
  for (var i = 0; i < images.length; i++) {
    list.push(images[i].src);
    images[i].onclick = call('onImageClick', String(i));
  }
  wfc.initImages(list);
  // videos: a tap hands the player {src, poster} as JSON
  var videos = article.getElementsByTagName('video');
  for (var j = 0; j < videos.length; j++) {
    videos[j].onclick = call('videoView', JSON.stringify({src: videos[j].src, poster: videos[j].poster}));
  }
  markText(article);
}

function call(method, arg) {
  return function () { wfc[method](arg); };
}

// #topic# (tagView) and @name (userView) in the text become links; text already in a link stays
function markText(node) {
  for (var child = node.firstChild, next; child; child = next) {
    next = child.nextSibling;
    if (child.nodeType === 3) markWords(child);
    else if (child.nodeType === 1 && child.tagName !== 'A') markText(child);
  }
}

function markWords(text) {
  var s = text.nodeValue, last = 0, m, out = document.createDocumentFragment();
  MARKS.lastIndex = 0;
  while ((m = MARKS.exec(s))) {
    out.appendChild(document.createTextNode(s.slice(last, m.index)));
    var link = document.createElement('a');
    link.textContent = m[0];
    link.onclick = call(m[0].charAt(0) === '#' ? 'tagView' : 'userView', m[0]);
    out.appendChild(link);
    last = MARKS.lastIndex;
  }
  if (last === 0) return;
  out.appendChild(document.createTextNode(s.slice(last)));
  text.parentNode.replaceChild(out, text);
}
