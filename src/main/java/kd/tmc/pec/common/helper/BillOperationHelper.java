/*
 * Turns the operations in an entity's metadata into combo-box items and reads operation captions
 * back from a form's cached control state. getOperateItem filters and converts the operation maps,
 * and setOperateComboItem loads its result into one or more combo fields. getOpNameBykey joins the
 * captions of the selected keys from the page cache entry "controlMetaState".
 */
package kd.tmc.pec.common.helper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.form.IFormView;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.bos.lang.Lang;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.tmc.fbp.common.util.EmptyUtil;

public class BillOperationHelper {
	private static final Log logger = LogFactory.getLog(BillOperationHelper.class);

	/**
	 * An empty or null filterTypes keeps every operation; otherwise only operations whose "type" is
	 * in the list are kept.
	 */
	public static List<ComboItem> getOperateItem(String entityNumber, List<String> filterTypes) {
		logger.info("过滤操作所属单据：" + entityNumber);
		List<Map<String, Object>> operateList = EntityMetadataCache.getDataEntityOperate(entityNumber);
		logger.info("过滤前的操作列表：" + SerializationUtils.toJsonString(operateList));
		List<ComboItem> items = new ArrayList<>(operateList.size());
		for (Map operate : operateList) {
			// isNoEmpty fails for a null list, so the contains call runs only when the list has
			// entries.
			if (!EmptyUtil.isNoEmpty(filterTypes) || filterTypes.contains(operate.get("type"))) {
				ComboItem item = new ComboItem();
				item.setValue((String) operate.get("key"));
				// The caption comes from the "name" map's entry for the current language, with
				// Lang.get().toString() as the map key.
				String namestr = ((Map) operate.get("name")).get(Lang.get().toString()).toString();
				item.setCaption(new LocaleString(namestr));
				items.add(item);
			}
		}
		logger.info("过滤后的操作列表：" + SerializationUtils.toJsonString(items));
		return items;
	}

	public static void setOperateComboItem(IFormView view, String entityNumber, List<String> filterTypes,
			String... fieldKeys) {
		for (String fieldKey : fieldKeys) {
			// getOperateItem runs once per field key, so each field gets its own item list and the
			// metadata is read again for each key.
			List<ComboItem> items = getOperateItem(entityNumber, filterTypes);
			ComboEdit operateEdit = (ComboEdit) view.getControl(fieldKey);
			operateEdit.setComboItems(items);
		}
	}

	public static String getOpNameBykey(IFormView view, List opKey, String proName) {
		Map controlMetaState = (Map) SerializationUtils.fromJsonString(view.getPageCache().get("controlMetaState"),
				Map.class);
		// proName selects one control's state map. Its "st" list holds pairs of key and caption
		// map, and the first value of each matching caption map is appended.
		Map combo = (Map) controlMetaState.get(proName);
		List comboList = (List) combo.get("st");
		StringBuilder checkOpName = new StringBuilder();
		// Matching uses List.contains, so opKey elements must have the same type as the stored
		// keys. Each caption is followed by a full-width semicolon, so two matches give "A；B；" and
		// no match gives an empty string.
		comboList.stream().filter(c -> opKey.contains(((List) c).get(0)))
				.forEach(c -> checkOpName.append(((Map) ((List) c).get(1)).values().toArray()[0]).append("；"));
		return checkOpName.toString();
	}
}
