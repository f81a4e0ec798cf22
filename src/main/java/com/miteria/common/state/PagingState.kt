/*
 * Mutable paging and search parameters with zero or blank defaults.
 */
package com.miteria.common.state

class PagingState {

    var page = 0
    var pageSize = 0
    var total = 0
    var keyword = ""
    var sort = ""

    companion object {

    }

}
