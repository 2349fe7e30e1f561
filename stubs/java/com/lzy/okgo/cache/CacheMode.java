/* Stand-in for OkGo (com.lzy.okgo.cache), which no registry serves: the cache policy of a request.
 * The code only ever asks for NO_CACHE: every request goes to the network. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
