/*
 * Keeps server-wide tab-list settings in one singleton and mirrors them to a JSON file. The first
 * access runs the init block, which loads the file, or writes the built-in defaults if the file
 * does not exist. writeConfigurationAndData serializes the current state back to the file.
 * getProfileDisplay builds a player's entry by applying four override layers in a fixed order,
 * each to the result of the one before. Loading only puts keys into the maps and sets, and never
 * clears them, so the sample entries stay beside whatever the file adds.
 */
package net.welteria.mwtab.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import net.welteria.mwtab.base.TabListPlayerEntry
import net.welteria.mwtab.warcrimes.addPropertyIfNonNull
import java.io.File
import java.io.FileReader
import java.io.FileWriter

/**
 * Хранилище серверных настроек и данных, а также работа с файлом
 */
object ServerDataHandler {
    /**
     * A relative path, so it resolves against the process working directory rather than any server
     * or mod folder.
     */
    private val file: File = File("mw_tab_data.json")
    //Префикс, Градиент начала, Градиент конца, Вес в списке
    private var profileDefaults: PlayerProfileOverrides = PlayerProfileOverrides("Игрок", 0, 0, 0)
    /**
     * Название ветки
     */
    var branchName: String = "UNKNOWN_BRANCH"
    /**
     * Мапа переопределений (оверрайды) профилей определённых игроков, по нику
     */
    private var profileOverrides: MutableMap<String, PlayerProfileOverrides> = mutableMapOf(
            "SamplePlayer" to PlayerProfileOverrides("Арбузер", 0, 0, 1000)
    )
    /**
     * Keyed by group name and looked up with the group string the caller passes to
     * getProfileDisplay, so the keys have to match that string exactly.
     */
    private var groupDefaults: MutableMap<String, PlayerProfileOverrides> = mutableMapOf(
            "unknown_group" to PlayerProfileOverrides("unknown_group", 0xFF0000, 0xFF0000, 0)
    )
    /**
     * Ники, исключённые из топов по онлайну и по балансу
     */
    var onlineTopBlock: MutableSet<String> = mutableSetOf()
    /**
     * The file loader fills both sets with add, so a nick listed twice in the JSON is stored once.
     */
    var balanceTopBlock: MutableSet<String> = mutableSetOf()

    /**
     * Runs the first time the object is touched, so a file whose root is not a JSON object makes
     * that first access throw from Gson's asJsonObject.
     */
    init {
        reloadConfigurationAndData()
    }

    /**
     * Unlike the plain lookup in getProfileDisplay, this inserts an empty override for an unknown
     * nick. For example, calling it for "Bob" adds a "Bob" entry, which the next write saves to
     * the file.
     */
    fun getProfileOverride(name: String): PlayerProfileOverrides = profileOverrides.computeIfAbsent(name) { PlayerProfileOverrides() }

    /**
     * Starts from the nick and group with zero gradients and weight, then applies the defaults,
     * the vault prefix, the group override and the per-player override. Because the player
     * override comes last, its fields are applied after the group's.
     */
    fun getProfileDisplay(name: String, group: String, vaultPrefix: String): TabListPlayerEntry{
        //Сначала берём дефолтные переопределения профиля
        var playerProfile = TabListPlayerEntry(name, group, 0, 0, 0)
        playerProfile = profileDefaults.applyTo(playerProfile)
        //Теперь берём из вальта
        val vaultOverrides = PlayerProfileOverrides(vaultPrefix, null, null, null)
        playerProfile = vaultOverrides.applyTo(playerProfile)
        //После берём оверрайды из нашего мода
        groupDefaults[group]?.let {
            playerProfile = it.applyTo(playerProfile)
        }
        profileOverrides[name]?.let {
            playerProfile = it.applyTo(playerProfile)
        }
        return playerProfile
    }

    private fun reloadConfigurationAndData() {
        if (!file.exists()) {
            // On the first run this writes the in-memory defaults, including the sample player and
            // group, as a starting file.
            writeConfigurationAndData()
            return
        }
        FileReader(file).use {
            val rootObj = JsonParser().parse(it).asJsonObject
            //Получаем название основной ветки
            rootObj["branchName"]?.asString?.let { branchName = it }
            //Получаем дефолтные данные профиля
            rootObj["defaultProfile"]?.asJsonObject?.let{
                profileDefaults = PlayerProfileOverrides(
                        it["prefix"]?.asString,
                        it["gradientFrom"]?.asInt,
                        it["gradientTo"]?.asInt,
                        it["listWeight"]?.asInt
                )
            }
            //Получаем оверрайды профилей
            rootObj["profileOverrides"]?.asJsonObject?.let{
                it.entrySet().forEach{ entry ->
                    val value = entry.value?.asJsonObject
                    // Replaces any existing entry under the same nick, including the built-in
                    // sample. A field missing from the JSON object becomes null in the stored
                    // override.
                    profileOverrides[entry.key] = PlayerProfileOverrides(
                            value?.get("prefix")?.asString,
                            value?.get("gradientFrom")?.asInt,
                            value?.get("gradientTo")?.asInt,
                            value?.get("listWeight")?.asInt
                            )
                }
            }
            //Получаем оверрайды групп
            rootObj["groupDefaults"]?.asJsonObject?.let{
                it.entrySet().forEach{ entry ->
                    val value = entry.value?.asJsonObject
                    groupDefaults[entry.key] = PlayerProfileOverrides(
                            value?.get("prefix")?.asString,
                            value?.get("gradientFrom")?.asInt,
                            value?.get("gradientTo")?.asInt,
                            value?.get("listWeight")?.asInt
                            )
                }
            }
            //Игроки, исключённые из топов
            rootObj["blockFromMoneyTops"]?.asJsonArray?.let{
                // Each array element is read with asString, so every element needs to be a string
                // primitive.
                it.forEach { balanceTopBlock.add(it.asString) }
            }
            rootObj["blockFromPlaytimeTops"]?.asJsonArray?.let{
                it.forEach { onlineTopBlock.add(it.asString) }
            }


            //Дефолтные данные профиля
            rootObj["defaultProfile"]?.asJsonObject?.let{
                profileDefaults = PlayerProfileOverrides(
                        it["prefix"]?.asString,
                        it["gradientFrom"]?.asInt,
                        it["gradientTo"]?.asInt,
                        it["listWeight"]?.asInt
                )
            }
        }
    }

    /**
     * Записывает настройки сервера в json и сохраняет в файл
     */
    fun writeConfigurationAndData() {
        // The output keys match the keys the loader reads, so a write followed by a reload gives
        // back the same state. Note the mapping: "blockFromMoneyTops" holds balanceTopBlock and
        // "blockFromPlaytimeTops" holds onlineTopBlock.
        val rootObject = JsonObject()
        rootObject.addProperty("branchName", branchName)
        rootObject.add("defaultProfile", JsonObject().apply {
            addPropertyIfNonNull("prefix", profileDefaults.prefix)
            addPropertyIfNonNull("gradientFrom", profileDefaults.gradientFrom)
            addPropertyIfNonNull("gradientTo", profileDefaults.gradientTo)
            addPropertyIfNonNull("listWeight", profileDefaults.listWeight)
        })
        rootObject.add("profileOverrides", JsonObject().apply {
            profileOverrides.forEach {
                this.add(it.key, JsonObject().apply {
                    addPropertyIfNonNull("prefix", it.value.prefix)
                    addPropertyIfNonNull("gradientFrom", it.value.gradientFrom)
                    addPropertyIfNonNull("gradientTo", it.value.gradientTo)
                    addPropertyIfNonNull("listWeight", it.value.listWeight)
                })
            }
        })
        rootObject.add("groupDefaults", JsonObject().apply {
            groupDefaults.forEach {
                this.add(it.key, JsonObject().apply {
                    addPropertyIfNonNull("prefix", it.value.prefix)
                    addPropertyIfNonNull("gradientFrom", it.value.gradientFrom)
                    addPropertyIfNonNull("gradientTo", it.value.gradientTo)
                    addPropertyIfNonNull("listWeight", it.value.listWeight)
                })
            }
        })
        rootObject.add("blockFromMoneyTops", JsonArray().apply {
            balanceTopBlock.forEach {
                this.add(JsonPrimitive(it))
            }
        })
        rootObject.add("blockFromPlaytimeTops", JsonArray().apply {
            onlineTopBlock.forEach {
                this.add(JsonPrimitive(it))
            }
        })
        // FileWriter truncates the existing file before writing, and use closes the writer even if
        // serialization throws.
        FileWriter(file).use {
            GsonBuilder().setPrettyPrinting().create().toJson(rootObject, it)
        }
    }
}
