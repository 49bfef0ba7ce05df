package com.altalia.trans.data;

import com.altalia.response.bean.AuthorData;

import java.io.Serializable;

/**
 * Carries an author and a query string between screens; implementing Serializable lets it travel
 * in an Intent or Bundle, so authorData must be serializable too.
 */
public class UserDetailsTransData implements Serializable {

    private AuthorData authorData;
    private String query;

    /**
     * @return the AuthorData
     */
    public AuthorData getAuthorData() {
        return authorData;
    }

    /**
     * @param authorData the AuthorData to set
     */
    public void setAuthorData(AuthorData authorData) {
        this.authorData = authorData;
    }

    /**
     * @return the query
     */
    public String getQuery() {
        return query;
    }

    /**
     * @param query the query to set
     */
    public void setQuery(String query) {
        this.query = query;
    }

}
