/*
 * Registers save, submit and audit on a test bill once per class. It then checks that
 * getOperateItem filters by key, and that names read back from a combo keep only the chosen
 * operations.
 */
package kd.tmc.pec.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.FormView;

class BillOperationHelperTest {

    @BeforeAll
    static void register() {
        String[][] operates = {{"save", "save", "保存"}, {"submit", "submit", "提交"}, {"audit", "audit", "审核"}};
        for (String[] op : operates) {
            EntityMetadataCache.addDataEntityOperate("pec_testbill", op[0], op[1], Collections.singletonMap("zh_CN", op[2]));
        }
    }

    @Test
    void operateItemsFilteredByType() {
        // A null key list keeps all three registered operations.
        assertEquals(3, BillOperationHelper.getOperateItem("pec_testbill", null).size());
        // delete is not registered, so only save and audit match.
        assertEquals(2, BillOperationHelper.getOperateItem("pec_testbill", Arrays.asList("save", "audit", "delete")).size());
    }

    @Test
    void chosenOperationNamesReadBackFromTheCombo() {
        FormView view = new FormView("checkop");
        BillOperationHelper.setOperateComboItem(view, "pec_testbill", Arrays.asList("save", "audit"), "checkop");
        // submit was never put in the combo, so it is dropped; names follow the combo's order, not
        // the asked order, and each ends with a full-width semicolon.
        assertEquals("保存；审核；",
                BillOperationHelper.getOpNameBykey(view, Arrays.asList("audit", "submit", "save"), "checkop"));
    }
}
