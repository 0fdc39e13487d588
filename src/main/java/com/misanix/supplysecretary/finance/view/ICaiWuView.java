/*
 * Callbacks delivering a NetResultArrayBean or a failure message; the overload also passes back
 * pager and flag values.
 */
package com.misanix.supplysecretary.finance.view;

import com.misanix.supplysecretary.base.NetResultArrayBean;

public interface ICaiWuView extends IFinanceView {
    void getCaiWuListSuccess(NetResultArrayBean entity);

    void getCaiWuListFailed(String msg);

    void getCaiWuListSuccess(int pager, NetResultArrayBean entity, int flag);
}
