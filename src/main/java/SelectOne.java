/*
 * Session-scoped bean that seeds four Kategorie objects in its constructor and turns them into
 * name-to-id choices for a select component. zobrazKategorie instead reads every category through
 * the injected facade.
 */
import entities.Kategorie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

import alneNix.KategorieFacade;

/**
 * Session-scoped CDI beans must be Serializable so that the container can passivate or replicate
 * the session.
 */
@Named(value = "selectOne")
@SessionScoped
public class SelectOne implements Serializable {
    @EJB
    private KategorieFacade kategorieFacade;
    private Short vybranaKategorieId;
    private List<Kategorie> kategorieList = new ArrayList<Kategorie>();

    public Map<String,Short> getKategorieMap(){
        // LinkedHashMap keeps insertion order, so the choices appear as listed. Two categories
        // with the same name leave one entry, which holds the later id.
        Map<String,Short> choices = new LinkedHashMap<>();
        for (Kategorie item : kategorieList){
            choices.put(item.getNazevkategorie(),item.getIdkategorie());
        }
        return choices;
    }

    public List<Kategorie> zobrazKategorie() {
            return kategorieFacade.findAll();
    }

    public SelectOne() {
        kategorieList.add(new Kategorie(new Short("1"),"Pevné disky"));
        kategorieList.add(new Kategorie(new Short("2"),"Grafické karty"));
        kategorieList.add(new Kategorie(new Short("3"),"Operační paměť"));
        kategorieList.add(new Kategorie(new Short("4"),"Procesory"));
    }

    public Short getVybranaKategorieId() {
        return vybranaKategorieId;
    }

    public void setVybranaKategorieId(Short vybranaKategorieId) {
        this.vybranaKategorieId = vybranaKategorieId;
    }
}
