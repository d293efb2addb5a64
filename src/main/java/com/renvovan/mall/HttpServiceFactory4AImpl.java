/*
 * Keeps one shared factory for HTTP services and a set of static helpers that send SQL text
 * through those services and reshape the rows that come back. The service under "default_service"
 * is rebuilt whenever `MallGlobal.httpControllerUrlRoot` no longer matches its URL, so a changed
 * root takes effect on the next lookup. The helpers run in a fixed chain: a SELECT string is
 * built, `queryData` wraps it in a `DataFromClient2` request, `queryRows` checks the reply and
 * unwraps the row vectors, and `toIdNames` or `queryStringArray` turn those rows into id/name
 * pairs or strings. A null result from `queryRows` means the reply failed the check, and an empty
 * vector means no rows.
 */
package com.renvovan.mall;

import com.selsatec.android.HttpService4A;
import com.selsatec.android.HttpServiceFactory4A;
import com.selsatec.epc.common.dto.IdName;
import com.selsatec.epc.common.util.CommonUtils;
import com.selsatec.framework.dto.DataFromServer;
import com.renvovan.rainbowchat.network.http.DataFromClient2;

import java.util.Vector;

/**
 * 提供HttpService支持的工厂类。
 */
public class HttpServiceFactory4AImpl
	extends HttpServiceFactory4A {

	/**
	 * Created on the first `getInstance` call; every later call returns this same object.
	 */
	public static HttpServiceFactory4AImpl instance = null;

	public static HttpServiceFactory4AImpl getInstance() {
		if (instance == null)
			instance = new HttpServiceFactory4AImpl();
		return instance;
	}

	@Override
	public HttpService4A getHttpService(String key) {

		// Cached service for the key, or null if none was added; keys other than "default_service"
		// are returned exactly as cached.
		HttpService4A service = getHttpServices().get(key);
		// The default service follows the mall's controller root, which each new session sets anew.
		if ("default_service".equals(key) && (service == null
				|| !service.getUrl().equals(MallGlobal.httpControllerUrlRoot + "MyController"))) {
			// The new service replaces the cached one, so later lookups reuse it until the
			// controller root changes again.
			service = new HttpService4A(key, MallGlobal.
					httpControllerUrlRoot, "MyController");
			addHttpService(key,
					service);
		}
		return service;
	}

	public static class AToolKits {

		public static String buildSelectSql(String tableName,
											String fieldStr, String whereStr) {
			return buildSelectSqlWithOther(tableName, fieldStr, whereStr,
					null);
		}

		/**
		 * Example: table "t", fields "a,b", where "x=1" and other " ORDER BY a" give "SELECT a,b
		 * FROM t WHERE x=1   ORDER BY a". An empty table name drops the FROM part, and the two
		 * trailing spaces keep the WHERE text apart from `otherStr`.
		 */
		public static String buildSelectSqlWithOther(
				String tableName, String fieldStr, String whereStr,
				String otherStr) {

			StringBuffer temp = new StringBuffer("SELECT ");
			temp.append(fieldStr);
			if (!CommonUtils.isEmpty(tableName)) {
				temp.append(" FROM ");
				temp.append(tableName);
			}
			if (!CommonUtils.isStringEmpty(whereStr, true)) {
				temp.append(" WHERE ");
				temp.append(whereStr);
				temp.append("  ");
			}
			if (!CommonUtils.isStringEmpty(otherStr, true))
				temp.append(otherStr);

			return temp.toString();
		}

		public static IdName[] toIdNames(Vector<Vector> vec) {
			// 注意：这里约定vec中第一项放的永远是该行记录的真正ID值
			// 第二项放的是需要显示给用户的值
			if (vec == null || vec.size() == 0)
				return new IdName[0];

			IdName[] rv = new IdName[vec.size()];
			// Decided from the first row only: if that row has one column, every row uses its id
			// as the name as well. For example, the rows [[5],[7]] become (5,5) and (7,7).
			boolean tempUse = vec.get(0).size() == 1 ? true : false;
			for (int i = 0; i < vec.size(); i++) {
				Vector v = vec.get(i);
				Object id = v.get(0);
				Object name = tempUse ? id : v.get(1);
				rv[i] = new IdName(id, name);
			}

			return rv;
		}

		/**
		 * Returns null when `checkResponse` rejects the reply, and an empty vector when the reply
		 * is accepted but carries no value.
		 */
		public static Vector<Vector> queryRows(HttpService4A httpService,
											   String SQLStr) {
			DataFromServer dfs = queryData(httpService, SQLStr);
			if (HttpServiceFactory4A.checkResponse(dfs, null)) {
				if (dfs.getReturnValue() == null)
					return new Vector<Vector>();
				else
					return (Vector) dfs.getReturnValue();
			}

			return null;
		}

		/**
		 * Always sends the SQL as the request's new data, with processor id 0 and job dispatch id
		 * 22.
		 */
		public static DataFromServer queryData(HttpService4A httpService,
											   String SQLStr) {

			if (httpService == null)
				throw new RuntimeException("queryDataRoot中httpService不可为null，请确认！");

			DataFromClient2 hc = DataFromClient2.create().setProcessorId(0)
					.setJobDispatchId(22)
					.setNewData(SQLStr);
			return httpService.sendRequest(hc);
		}

		/**
		 * Passes a failed query on as null, while an accepted query with no rows gives a
		 * zero-length array.
		 */
		public static IdName[] queryIdNames(HttpService4A http,
											String SQLStr) {

			Vector<Vector> vec = queryRows(http, SQLStr);
			if (vec == null)
				return null;
			if (vec.size() == 0)
				return new IdName[0];
			else {
				IdName[] ins = new IdName[vec.size()];
				return toIdNames(vec);
			}
		}

		/**
		 * Example: fields "id,name" with empty `otherStr` give the clause " ORDER BY id"; a single
		 * field "id" gives " ORDER BY id" too.
		 */
		public static IdName[] queryIdNamesOrdered(
				HttpService4A http, String tableName,
				String fieldsStr, String whereStr, String otherStr) {

			// 未指定其它子句时按第一个字段排序
			IdName[] ins = queryIdNames(
					http,
					buildSelectSqlWithOther(tableName, fieldsStr, whereStr,
							CommonUtils.isStringEmpty(otherStr, true) ? " ORDER BY "
									+ (fieldsStr.indexOf(",") >= 0
											? fieldsStr.substring(0,
													fieldsStr.indexOf(","))
											: fieldsStr)
									: otherStr));
			return ins;
		}

		/**
		 * Only the columns of the first row are returned. The result is null when the query fails
		 * or returns no rows.
		 */
		public static String[] queryStringArray(HttpService4A http,
												String SQLStr) {
			Vector<Vector> vec = queryRows(http, SQLStr);
			String[] rv = null;

			if (vec != null && vec.size() > 0) {
				Vector v = vec.get(0);
				rv = new String[v.size()];
				v.toArray(rv);
			}

			return rv;
		}

		public static String[] queryStringArrayFrom(HttpService4A http,
													String tableName, String fieldStr, String whereStr) {
			return queryStringArray(http, buildSelectSql(tableName,
					fieldStr, whereStr));
		}
	}
}
