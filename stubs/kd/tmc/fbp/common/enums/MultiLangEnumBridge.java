package kd.tmc.fbp.common.enums;

/**
 * Stand-in for the treasury base library's multilingual enum name: there are no translated
 * resources here, so the name is its description.
 */
public class MultiLangEnumBridge {
    private final String description;

    public MultiLangEnumBridge(String description, String resourceId, String system) {
        this.description = description;
    }

    public String loadKDString() {
        return description;
    }
}
