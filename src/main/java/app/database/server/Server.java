/*
 * Holds one row of the Server table that ServerDatabase creates, with one field per column. id,
 * name, host and code are fixed at construction, and only favorite can change, through
 * setFavorite. equals, hashCode and toString each cover all five fields, so two instances are
 * equal only when every column matches.
 */
package app.database.server;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entity Server. This class holds a server row stored in the database.
 *
 */
public final class Server {

    public final long id;

    public final String name;

    public final String host;

    public final String code;

    public boolean favorite;

    public Server(long id, String name, String host, String code, boolean favorite) {
        this.id = id;
        this.name = name;
        this.host = host;
        this.code = code;
        this.favorite = favorite;
    }

    public final String getCode() {
        return code;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public final boolean getFavorite() {
        return favorite;
    }

    public final String getHost() {
        return host;
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Server) {
                Server server = (Server) other;
                // favorite is compared as well, so the same row read before and after a
                // setFavorite call is not equal.
                if (id == server.id && Intrinsics.areEqual(name, server.name) && Intrinsics.areEqual(host, server.host)
                        && Intrinsics.areEqual(code, server.code) && favorite == server.favorite) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash and multiplies by 31, with null strings counting as 0.
        // For example, with id 1, all strings null and favorite true, the steps give 31, 961,
        // 29791 and 923521, and the result is 923522. The result changes whenever setFavorite
        // changes favorite.
        int result = Long.hashCode(id) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (host != null ? host.hashCode() : 0)) * 31;
        result = (result + (code != null ? code.hashCode() : 0)) * 31;
        return result + (favorite ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("Server(id=").append(id).append(", name=").append(name).append(", host=").append(host)
                .append(", code=").append(code).append(", favorite=").append(favorite).append(")").toString();
    }
}
