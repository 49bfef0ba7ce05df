// The article page: mounts the page's template on #app and shows the article the app hands over
// with setData (a JSON string, or the object itself).
var app = new Vue({
  el: '#app',
  data: { article: null }
});

function setData(article) {
  app.article = typeof article === 'string' ? JSON.parse(article) : article;
}
