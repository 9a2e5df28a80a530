package unnamed;

public enum CollectType {
    Event("Kiq!%pIWRk2!DV4Z"),
    Session("QtPqS0GYlOWBXWuI"),
    Page("7oOre!uhULIS4W6&");

    /**
     * Each constant carries a fixed string, exposed through getValue().
     */
    public final String value;

    CollectType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
