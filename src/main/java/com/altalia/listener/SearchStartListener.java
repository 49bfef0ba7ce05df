/*
 * One call carries the raw keyword string from the search screen to the result page.
 */
package com.altalia.listener;

/**
 * A search result page that starts searching for the keywords its search screen hands it.
 */
public interface SearchStartListener {
    void startSearch(String keyWords);
}
