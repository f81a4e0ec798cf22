/*
 * Delivers BrandSearchPresenter.searchBrands results to onSearchResult; on failure it runs the
 * base handler, then calls showError without passing any details.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.shop.bean.SearchBrandBean

class SearchBrandSubscriber(private val presenter: BrandSearchPresenter) : BaseSubscriber<SearchBrandBean>() {
    override fun onNext(t: SearchBrandBean?) {
        presenter.attachedView?.onSearchResult(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t!!)
        presenter.attachedView?.showError()
    }
}
