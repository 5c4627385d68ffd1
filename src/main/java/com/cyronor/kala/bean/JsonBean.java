package com.cyronor.kala.bean;

import java.util.List;

/**
 * One province of the region picker, read from assets/province.json:
 * {"id": "...", "name": "...", "city": [{"id", "name", "area": [{"id", "name"}]}]}.
 * The ids are the region ids the server takes as area_id.
 */
public class JsonBean {

    private String id;
    private String name;
    private List<CityBean> city;

    public String getId() {
        return id;
    }

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * The text the picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String id;
        private String name;
        private List<AreaBean> area;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public static class AreaBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
