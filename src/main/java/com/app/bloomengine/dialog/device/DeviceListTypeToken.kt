/*
 * Gives Gson the generic List type so device entries deserialize correctly.
 */
package com.app.bloomengine.dialog.device

import com.google.gson.reflect.TypeToken

internal class DeviceListTypeToken : TypeToken< List<DeviceRegisterDLG.dataModel> >()
