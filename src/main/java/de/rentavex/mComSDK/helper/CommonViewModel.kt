/*
 * Keeps two observable string lists, one for institutions and one for consent, which screens
 * sharing this ViewModel can observe. Writes go through addNewValue, and reads go through the
 * getters, which return them as read-only LiveData.
 */
package de.rentavex.mComSDK.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CommonViewModel : ViewModel() {

    private val institutionList = MutableLiveData<ArrayList<String>>()
    private val consentList = MutableLiveData<ArrayList<String>>()

    init {
        institutionList.value = arrayListOf()
        consentList.value = arrayListOf()
    }

    // Only the first value of each type is kept
    fun addNewValue(type: String, value: String){
             if(type == "institutions"){
                 // Both lists are set non-null in init, so the !! holds. For example, adding "a"
                 // and then "b" as consent leaves the list as ["a"].
                 if(institutionList.value?.isEmpty()!!){
                     institutionList.value!!.add(value)
                     // add alone changes the list without telling observers; assigning the same
                     // list back to value makes LiveData notify them, and that call must run on
                     // the main thread.
                     institutionList.value = institutionList.value
                 }
            }else if(type == "consent"){
                 if(consentList.value?.isEmpty()!!){
                     consentList.value!!.add(value)
                     consentList.value = consentList.value
                 }
            }
      }

    fun getCList(): LiveData<ArrayList<String>> {
       return consentList
    }
    fun getIList(): LiveData<ArrayList<String>> {
       return institutionList
    }
}
