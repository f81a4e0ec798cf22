/* Stand-in for the Tencent IM SDK (its one served build runs on a native Android engine that can't
   load here): how a group takes those who apply to join it. */
package com.tencent.imsdk;

public enum TIMGroupAddOpt {
    /** Nobody may apply. */
    TIM_GROUP_ADD_FORBID,
    /** An application waits until a member accepts or refuses it. */
    TIM_GROUP_ADD_AUTH,
    /** An applicant joins at once. */
    TIM_GROUP_ADD_ANY
}
