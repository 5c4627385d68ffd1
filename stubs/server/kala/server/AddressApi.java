// Stand-in for the app's PHP backend: the "address" controller (the user's delivery addresses).
package kala.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AddressApi {

    static void register(KalaServer server) {
        server.route("address/address_list", AddressApi::list);
        server.route("address/address_add", AddressApi::add);
        server.route("address/address_edit", AddressApi::edit);
        server.route("address/address_delete", AddressApi::delete);
        server.route("address/address_def_set", AddressApi::setDefault);
    }

    /** key -> address_list, newest first, with the region names and the full text as prefix. */
    private static Object list(Request req) throws ApiException {
        Store.User user = req.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Address a : req.store().addresses(user.id)) {
            Store.Region[] path = req.store().regionPath(a.area_id);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("address_id", a.address_id);
            item.put("name", a.name);
            item.put("mobile", a.mobile);
            item.put("is_def", a.is_def);
            item.put("area_id", a.area_id);
            item.put("area_info", a.area_info);
            item.put("province_name", path[0].area_name);
            item.put("city_name", path[1].area_name);
            item.put("area_name", path[2].area_name);
            item.put("prefix", path[0].area_name + path[1].area_name + path[2].area_name + a.area_info);
            list.add(item);
        }
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("address_list", list);
        return datas;
    }

    /** key, name, mobile, area_id (a district), area_info, is_def -> a new address. */
    private static Object add(Request req) throws ApiException {
        Store.Address a = new Store.Address();
        a.user_id = req.user().id;
        fill(req, a);
        a.is_def = req.param("is_def").equals("1") ? 1 : 0;
        req.store().addAddress(a);
        return null;
    }

    /**
     * key, address_id and the fields of add. is_def "1" makes it the default; a default address
     * stays the default until another one is made it.
     */
    private static Object edit(Request req) throws ApiException {
        Store.Address a = mine(req);
        synchronized (req.store()) {
            fill(req, a);
            if (req.param("is_def").equals("1")) req.store().setDefaultAddress(a);
        }
        return null;
    }

    /** key, address_id; the last address is kept. */
    private static Object delete(Request req) throws ApiException {
        Store.Address a = mine(req);
        synchronized (req.store()) {
            if (req.store().addresses(a.user_id).size() == 1) {
                throw new ApiException(KalaServer.FAIL, "仅有一条收货地址时无法删除");
            }
            req.store().deleteAddress(a);
        }
        return null;
    }

    /** key, address_id -> this address becomes the default one. */
    private static Object setDefault(Request req) throws ApiException {
        req.store().setDefaultAddress(mine(req));
        return null;
    }

    private static Store.Address mine(Request req) throws ApiException {
        Store.Address a = req.store().address(req.user().id, req.param("address_id"));
        if (a == null) {
            throw new ApiException(KalaServer.FAIL, "收货地址不存在");
        }
        return a;
    }

    /** Checks and copies name, mobile, area_id and area_info. */
    private static void fill(Request req, Store.Address a) throws ApiException {
        String name = req.require("name", "请填写收货人姓名");
        String mobile = req.require("mobile", "请填写收货人手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiException(KalaServer.FAIL, "手机号码格式不正确");
        }
        String areaId = req.param("area_id");
        if (req.store().regionPath(areaId) == null) {
            throw new ApiException(KalaServer.FAIL, "请选择收货区域");
        }
        String areaInfo = req.require("area_info", "请填写详细地址");
        a.name = name;
        a.mobile = mobile;
        a.area_id = areaId;
        a.area_info = areaInfo;
    }
}
