/*
 * Static helpers for the pay page. Some pick which privilege or pay tool should be preselected;
 * others decide whether a remembered privilege or pay tool still holds against a fresh PayInfoMo.
 * The rest build the short display strings for film, time and goods. MemberCardHelper.canUseCard
 * is what disqualifies a card privilege whose price exceeds the card balance.
 */
package com.quanonix.ticket.app.presenter.helper;

import android.support.annotation.NonNull;

import com.quanonix.ticket.R;
import com.quanonix.ticket.app.presenter.vModel.GoodVo;
import com.quanonix.ticket.app.presenter.vModel.PayToolVo;
import com.quanonix.ticket.biz.model.PayInfoMo;
import com.quanonix.ticket.biz.model.PrivilegeMo;
import com.quanonix.ticket.common.base.TicketBaseApplication;
import com.quanonix.ticket.common.util.CommonUtils;
import com.quanonix.ticket.common.util.DateUtils;
import com.quanonix.ticket.common.util.ProcessUtil;

import java.util.List;

/**
 * 支付页面相关的工具方法
 */

public class PayDisplayUtils {
    public static int findAvailablePrivilege(List<PrivilegeMo> privileges, int privilegeIndex) {
        // Searches only when no index was given, and any index other than -1 is returned
        // untouched. It picks the first privilege that has no card, or whose card canUseCard
        // accepts; if none qualifies, -1 is returned.
        if (privilegeIndex == -1) {
            for (int i = 0; i < privileges.size(); i++) {
                if (privileges.get(i).cardInfo != null &&
                        !MemberCardHelper.getInstance().canUseCard(privileges.get(i).privilegeTotalPrice, privileges.get(i).cardInfo)) {
                    continue;
                }
                privilegeIndex = i;
                break;
            }
        }
        return privilegeIndex;
    }

    @NonNull public static String formatBracketed(String language, String version) {
        String str;
        if (!ProcessUtil.isEmpty(language) && !ProcessUtil.isEmpty(version)) {
            // ("Mandarin", "3D") gives "(Mandarin 3D)"; with only one value set, just that one is
            // bracketed; with neither, "".
            str = "(" + language + " " + version + ")";
        } else if (!ProcessUtil.isEmpty(version)) {
            str = "(" + version + ")";
        } else if (!ProcessUtil.isEmpty(language)) {
            str = "(" + language + ")";
        } else {
            str = "";
        }

        return str;
    }

    @NonNull public static String formatDateTime(long ts) {
        // A zero timestamp is treated as unset and shows nothing.
        if (ts == 0) {
            return "";
        }

        return DateUtils.formatDate(ts, false) + " " + DateUtils.formatTime(ts);
    }

    @NonNull public static String joinNames(String movieName, String showVersion) {
        // Both parts are required; with either empty the result is "".
        return (!ProcessUtil.isEmpty(movieName) && !ProcessUtil.isEmpty(showVersion)) ? (movieName + " " + showVersion) : "";
    }

    @NonNull
    public static String goodsNames(List<GoodVo> selectedGoods) {
        if (CommonUtils.getInstance().isEmpty(selectedGoods)) {
            return "";
        } else if (selectedGoods.size() == 1) {
            return selectedGoods.get(0).getName();
        } else {
            // With two or more items only the first name is shown, followed by the "and" string
            // resource.
            return selectedGoods.get(0).getName() + TicketBaseApplication.getInstance().getString(R.string.and);
        }
    }

    @NonNull public static String formatGoodsCount(String goodsPrice, int selectedCount) {
        // "1250" with 2 gives "12.5 x2"; an empty price or a count of zero gives "".
        return (!ProcessUtil.isEmpty(goodsPrice) && selectedCount > 0) ? (NumberFormatter.getInstance().formatFenString(goodsPrice) + " x" + selectedCount) : "";
    }

    public static int findPrivilegeIndex(List<PrivilegeMo> privileges, PayToolVo payVo) {
        int privilegeIndex = -1;
        if (payVo == null || CommonUtils.getInstance().isEmpty(privileges)) {
            return privilegeIndex;
        }

        for (int i = 0; i < privileges.size(); i++) {
            // Only a CARD tool can match, by the card number of the privilege's card, and the
            // first match wins.
            if ("CARD".equals(payVo.getPayToolPlatformType()) && privileges.get(i).cardInfo != null
                    && privileges.get(i).cardInfo.cardNumber.equals(payVo.getMemberCardMo().cardNumber)) {
                privilegeIndex = i;
                break;
            }
        }

        // Without a match the last privilege is chosen: three privileges and a non-card tool give
        // 2.
        if (privilegeIndex == -1) {
            privilegeIndex = privileges.size() - 1;
        }
        return privilegeIndex;
    }

    public static boolean isPrivilegeUsable(PayInfoMo mo, PrivilegeMo privilegeVo, PayToolVo payVo, boolean useDefault) {
        // A null PayInfoMo always returns false; useDefault false always returns true.
        if (mo == null) {
            return false;
        }
        if (!useDefault || privilegeVo == null
                || (privilegeVo.privilegeId == null && !"CARD".equals(payVo.getPayToolPlatformType())))
            return true;

        // When the privilege id is found in the fresh list, this returns false if the privilege
        // has no card or canUseCard accepts it, and true otherwise. An id that is absent also
        // returns true.
        for (int i = 0; i < mo.privileges.size(); i++) {
            if (CommonUtils.getInstance().isEqual(privilegeVo.privilegeId, mo.privileges.get(i).privilegeId)) {
                if (privilegeVo.cardInfo == null || MemberCardHelper.getInstance()
                        .canUseCard(privilegeVo.privilegeTotalPrice, privilegeVo.cardInfo)) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return true;
    }

    public static boolean isPayToolUsable(PayInfoMo mo, PrivilegeMo privilegeVo, PayToolVo payVo, List<PayToolVo> payToolVoList, boolean useDefault) {
        if (mo == null) {
            return false;
        }
        // A null PayInfoMo returns false. With useDefault false, a null tool, or a non-card tool
        // without an id, the result is true.
        if (!useDefault || payVo == null || (payVo.getPayToolId() == null && !"CARD".equals(payVo.getPayToolPlatformType())))
            return true;

        // A matching tool id returns true. A CARD tool whose card number matches returns false
        // when a privilege is given and canUseCard accepts the card, and true otherwise; no match
        // at all also returns true.
        for (int i = 0; i < payToolVoList.size(); i++) {
            if (payVo.getPayToolId() != null && payVo.getPayToolId().equals(payToolVoList.get(i).getPayToolId())) {
                return true;
            }
            if ("CARD".equals(payVo.getPayToolPlatformType())
                    && "CARD".equals(payToolVoList.get(i).getPayToolPlatformType())
                    && payVo.getMemberCardMo().cardNumber.equals(payToolVoList.get(i).getMemberCardMo().cardNumber)) {
                if (payVo.getMemberCardMo() != null && privilegeVo != null
                        && MemberCardHelper.getInstance().canUseCard(privilegeVo.privilegeTotalPrice, payVo.getMemberCardMo())) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return true;
    }

    public static int indexOfPayTool(List<PayToolVo> payToolVos, PayToolVo selectedPayToolVo) {
        for (int i = 0; i < payToolVos.size(); i++) {
            // CARD tools are matched by card number, and every other tool by payToolId. A null
            // selection, or a CARD selection with no card number, gives -1.
            if (selectedPayToolVo != null
                    && ("CARD".equals(selectedPayToolVo.getPayToolPlatformType()) ?
                    ("CARD".equals(payToolVos.get(i).getPayToolPlatformType())
                            && selectedPayToolVo.getMemberCardMo().cardNumber != null && selectedPayToolVo.getMemberCardMo().cardNumber.equals(payToolVos.get(i).getMemberCardMo().cardNumber))
                    : (selectedPayToolVo.getPayToolId() != null && selectedPayToolVo.getPayToolId().equals(payToolVos.get(i).getPayToolId())))) {
                return i;
            }
        }
        return -1;
    }
}
