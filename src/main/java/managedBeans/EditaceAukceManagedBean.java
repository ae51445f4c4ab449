/*
 * Edits an existing auction and its auctioned item (Drazenavec). The view picks both through
 * vyberAukciHandler, the user changes fields, uploads image names and enters videos, and
 * ulozZmenyAukce writes everything back. Saving runs in a fixed order: preview image, auction,
 * category, item, images, then videos. Pending image names collect in editaceObrazkuList and
 * become Obrazky rows under the item's upload folder, while videos come from the injected
 * VideaManagedBean.
 */
package managedBeans;

import entities.Aukce;
import entities.Drazenavec;
import entities.Kategorie;
import entities.Obrazky;
import entities.Videa;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.enterprise.context.SessionScoped;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.inject.Inject;
import javax.inject.Named;

import alneNix.AukceFacade;
import alneNix.DrazenavecFacade;
import alneNix.KategorieFacade;
import alneNix.ObrazkyFacade;
import alneNix.VideaFacade;

@Named("editaceAukceManagedBean")
@SessionScoped
public class EditaceAukceManagedBean implements Serializable {

    @EJB
    private AukceFacade aukceFacade;

    @EJB
    private DrazenavecFacade drazenavecFacade;

    @EJB
    private ObrazkyFacade obrazkyFacade;
    
    @EJB
    private VideaFacade videaFacade;
    
    @EJB
    private KategorieFacade kategorieFacade;

    @Inject
    private ObrazkyManagedBean obrazkyManagedBean;
    
    @Inject
    private VideaManagedBean videaManagedBean;

    /**
     * Holds the file names uploaded since the last save, each relative to the item's upload
     * folder. ulozObrazkyZListu empties it.
     */
    private List<String> editaceObrazkuList = new ArrayList<>();
    
    /**
     * New preview image chosen in the view. Null means the current preview is kept.
     */
    private String nahledObrazku;
    
    private Kategorie kategorie;
    
    /**
     * Category name from the view, looked up as a Kategorie entity at save time.
     */
    private String kategorieString;

    /**
     * Same query as the bidding page: auctions for today's date in dd.MM.yyyy form. The result is
     * not cached.
     */
    public List<Aukce> zobrazAktualniAukce() throws ParseException {
        Date d = new Date();
        SimpleDateFormat dateformatDDMMYYYY = new SimpleDateFormat("dd.MM.yyyy");
        String nowDDMMYYYY = dateformatDDMMYYYY.format(d);
        return aukceFacade.najdiAukce(nowDDMMYYYY);
    }

    /**
     * Persists one Obrazky per pending name and then clears the list, so a second save does not
     * insert them again. It needs vybranaDrazenavec to have a non-null id.
     */
    private void ulozObrazkyZListu() {
        for (String item : editaceObrazkuList) {
            Obrazky obr = new Obrazky();
            obr.setIdaukce(vybranaDrazenavec);
            // With item id 7 and the name a.jpg, the stored URL is resources/upload/7/a.jpg.
            obr.setUrl("resources/upload/" + vybranaDrazenavec.getIdaukce().toString() + "/" + item);
            obrazkyFacade.create(obr);
        }
        editaceObrazkuList.clear();
    }
    
    private void ulozVidea() {
        // Only an item with no videos gets new ones from the form. Otherwise the existing videos
        // are merged unchanged and the form videos are ignored.
        if (vybranaAukce.getDrazenavec().getVideaList().isEmpty()) {
            List<Videa> vid = new ArrayList<>();
            // A video with an empty URL is skipped. A null URL does not equal the literal, so such
            // a video is still created.
            if (!"".equals(videaManagedBean.getVideo1().getUrl())) {
                videaManagedBean.getVideo1().setIdaukce(vybranaAukce.getDrazenavec());
                videaFacade.create(videaManagedBean.getVideo1());
                vid.add(videaManagedBean.getVideo1());
            }
            if (!"".equals(videaManagedBean.getVideo2().getUrl())) {
                videaManagedBean.getVideo2().setIdaukce(vybranaAukce.getDrazenavec());
                videaFacade.create(videaManagedBean.getVideo2());
                vid.add(videaManagedBean.getVideo2());
            }
            // Attaches the new list to the item in memory and merges the item so that it reflects
            // the created videos.
            vybranaAukce.getDrazenavec().setVideaList(vid);
            vybranaDrazenavec = vybranaAukce.getDrazenavec();
            drazenavecFacade.edit(vybranaDrazenavec);
            // New Videa objects blank the form, so the entities just saved are not reused on the
            // next edit.
            videaManagedBean.setVideo1(new Videa());
            videaManagedBean.setVideo2(new Videa());
        }
        else {
            // Merges each existing video that has a non-empty URL, which picks up edits made in
            // the view.
            for (int i = 0; i < vybranaAukce.getDrazenavec().getVideaList().size(); i++) {
                Videa video = vybranaAukce.getDrazenavec().getVideaList().get(i);
                if (!"".equals(video.getUrl())) {
                videaFacade.edit(video);
                }                
            }
        }
    }

    public String ulozZmenyAukce() {
        try {
            System.out.print(nahledObrazku);
            if (nahledObrazku != null) {
                System.out.print("neni prazdny nahled editace obrazku");
                // The preview is copied before edit so it is saved with the auction. Resetting it
                // to null stops later saves from applying it again.
                vybranaAukce.setNahledaukce(nahledObrazku);
                nahledObrazku = null;
            }
            aukceFacade.edit(vybranaAukce);
            // Looks up the category by name. The item is merged after the auction, so both edits
            // are sent.
            kategorie = kategorieFacade.najdiKategorii(kategorieString);
            vybranaDrazenavec.setIdkategorie(kategorie);
            drazenavecFacade.edit(vybranaDrazenavec);

            // If the item has no images, or nothing new was uploaded, the pending names are simply
            // added. With no uploads this adds nothing and keeps the existing images.
            if (vybranaAukce.getDrazenavec().getObrazkyList().isEmpty() || editaceObrazkuList.isEmpty()) {
                ulozObrazkyZListu();
            } else {
                // New uploads replace all existing images: each image record is removed and its
                // file is deleted.
                for (int i = 0; i < vybranaAukce.getDrazenavec().getObrazkyList().size(); i++) {
                    Obrazky obrazek = vybranaAukce.getDrazenavec().getObrazkyList().get(i);
                    obrazkyFacade.remove(obrazek);
                    // The stored URL is relative, so File resolves it against the server process's
                    // working directory. delete returns false, without throwing, when the file is
                    // not there.
                    File souborObrazku = new File(obrazek.getUrl());
                    souborObrazku.delete();
                }
                ulozObrazkyZListu();
            }
            ulozVidea();
            FacesMessage msg = new FacesMessage("Editace aukce", "aukce byla editována.");
            FacesContext.getCurrentInstance().addMessage(null, msg);
            // Returning null keeps JSF on the current view.
            return null;
        } catch (EJBException e) {
            FacesContext context = FacesContext.getCurrentInstance();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Editace aukce", "Aukce nebyla editována, byly použity dlouhé názvy do polí. " + e.getLocalizedMessage()));
            return null;
        }
    }

    /**
     * The component must carry both the vybranaAukce and vybranaDrazenavec attributes. If the
     * auction attribute is missing, the call to getNazev throws.
     */
    public void vyberAukciHandler(ActionEvent event) {
        vybranaAukce = (Aukce) event.getComponent().getAttributes().get("vybranaAukce");
        vybranaDrazenavec = (Drazenavec) event.getComponent().getAttributes().get("vybranaDrazenavec");
        FacesMessage msg = new FacesMessage("Editace aukce", "aukce " + this.vybranaAukce.getNazev() + " byla načtena.");
        FacesContext.getCurrentInstance().addMessage(null, msg);
    }
    
    public List<Kategorie> zobrazKategorie() {
        return kategorieFacade.findAll();
    }

    private Aukce vybranaAukce = new Aukce();

    private Drazenavec vybranaDrazenavec = new Drazenavec();

    public String getNahledObrazku() {
        return nahledObrazku;
    }

    public void setNahledObrazku(String nahledObrazku) {
        this.nahledObrazku = nahledObrazku;
    }

    public Aukce getVybranaAukce() {
        return vybranaAukce;
    }

    public void setVybranaAukce(Aukce vybranaAukce) {
        this.vybranaAukce = vybranaAukce;
    }

    public Drazenavec getVybranaDrazenavec() {
        return vybranaDrazenavec;
    }

    public void setVybranaDrazenavec(Drazenavec vybranaDrazenavec) {
        this.vybranaDrazenavec = vybranaDrazenavec;
    }

    public String getKategorieString() {
        return kategorieString;
    }

    public void setKategorieString(String kategorieString) {
        this.kategorieString = kategorieString;
    }

    public List<String> getEditaceObrazkuList() {
        return editaceObrazkuList;
    }

    /**
     * Each call appends one file name instead of replacing the list, so uploads accumulate until
     * the next save.
     */
    public void setEditaceObrazkuList(String editaceObrazku) {
        this.editaceObrazkuList.add(editaceObrazku);
    }

}
